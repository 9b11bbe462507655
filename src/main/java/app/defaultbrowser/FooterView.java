package app.defaultbrowser;

import androidx.fragment.app.Fragment;

import defaultbrowser.DefaultBrowserFragment;

/**
 * The onboarding's last page, there when this app may still become the default browser: the
 * default-browser page.
 */
public final class FooterView extends ViewHolder {
    @Override
    public Fragment createPage() {
        return new DefaultBrowserFragment();
    }
}
