/*
 * Supplies the page row views: each call builds a fresh header or footer view, with no caching or
 * shared state.
 */
package app.pages;

import app.defaultbrowser.FooterView;
import app.defaultbrowser.HeaderView;

public final class DefaultViewFactory implements ViewFactory {
    @Override
    public final HeaderView createHeaderView() {
        return new HeaderView();
    }

    @Override
    public final FooterView createFooterView() {
        return new FooterView();
    }
}
