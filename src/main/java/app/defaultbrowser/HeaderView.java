package app.defaultbrowser;

import androidx.fragment.app.Fragment;

import page.PageFragment;

/**
 * The onboarding's first page, always there: the welcome page.
 */
public final class HeaderView extends ViewHolder {
    @Override
    public Fragment createPage() {
        return new PageFragment();
    }
}
