/*
 * Keeps an ordered list of row markers and turns each into a view on request. rebuild() always
 * adds a header row, then adds a footer row only when the device is Nougat or later, the app is
 * not the default browser and the state is not restricted. getItemCount() and getHolder() read
 * that list, so they reflect the last rebuild; before any rebuild the list is empty.
 */
package app.pages;

import app.browser.DefaultBrowserInfo;
import app.defaultbrowser.ViewHolder;
import core.AppState;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class PageLayoutManagerImpl implements PageLayoutManager {
    public final AppState state;
    public final ViewFactory viewFactory;
    public final DefaultBrowserInfo config;
    public final ArrayList items;

    public PageLayoutManagerImpl(
        AppState state,
        ViewFactory viewFactory,
        DefaultBrowserInfo config
    ) {
        this.state = state;
        this.viewFactory = viewFactory;
        this.config = config;
        this.items = new ArrayList<>();
    }

    @Override
    public final void rebuild() {
        // Clearing first keeps repeated rebuilds from piling up duplicate rows.
        items.clear();
        items.add(ViewFactory.Row.HeaderRow.instance);
        boolean flag = config.isAndroidNougatOrLater() && !config.isDefaultBrowser() && !state.isRestricted();
        if (flag) {
            items.add(ViewFactory.Row.FooterRow.instance);
        }
    }

    @Override
    public final ViewHolder getHolder(int index) {
        // getOrNull gives null for an index outside the list, so e.g. index 1 with only a header
        // row falls to the last branch and returns null instead of throwing.
        ViewFactory.Row row = (ViewFactory.Row) CollectionsKt.getOrNull(items, index);
        if (row instanceof ViewFactory.Row.HeaderRow) {
            return viewFactory.createHeaderView();
        } else if (row instanceof ViewFactory.Row.FooterRow) {
            return viewFactory.createFooterView();
        } else {
            return null;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
