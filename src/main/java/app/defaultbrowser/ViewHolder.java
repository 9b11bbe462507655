package app.defaultbrowser;

import androidx.fragment.app.Fragment;

/**
 * One page of the onboarding pager, as the page layout manager hands it out: it makes the page's
 * fragment.
 */
public abstract class ViewHolder {
    public abstract Fragment createPage();
}
