/*
 * Builds the context menu for a link long-pressed in a WebView and turns the chosen item into a
 * ContextMenuAction. populateContextMenu adds four items whose ids are the constants here, and
 * handleMenuItem maps the same ids back, each action carrying the target's url.
 */
package app.browser.events;

import android.content.res.Resources;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.techlastudio.bfbrowser.R;

import contextmenu.ContextMenuTarget;

/**
 * The context menu of a link in a page: open it in a new tab or here, copy it, share it.
 */
public final class LinkContextMenuHandler implements ContextMenuHandler {
    /**
     * Item ids shared by populateContextMenu and handleMenuItem, so both must agree on them.
     */
    public static final int OPEN_IN_NEW_TAB = 1;
    public static final int OPEN = 2;
    public static final int COPY = 3;
    public static final int SHARE = 4;

    private final Resources resources;

    public LinkContextMenuHandler(Resources resources) {
        this.resources = resources;
    }

    /** Only a link (with or without an image) gets a menu. */
    @Override
    public void populateContextMenu(int hitTestType, String url, ContextMenu menu) {
        // Plain images, editable text and any other hit type, as well as a null url, return before
        // any item is added.
        if (url == null || (hitTestType != WebView.HitTestResult.SRC_ANCHOR_TYPE
                && hitTestType != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            return;
        }
        menu.setHeaderTitle(url);
        menu.add(Menu.NONE, OPEN_IN_NEW_TAB, 0, resources.getString(R.string.openInNewTab));
        menu.add(Menu.NONE, OPEN, 1, resources.getString(R.string.openLink));
        menu.add(Menu.NONE, COPY, 2, resources.getString(R.string.copyLink));
        menu.add(Menu.NONE, SHARE, 3, resources.getString(R.string.shareLink));
    }

    @Override
    public ContextMenuAction handleMenuItem(ContextMenuTarget target, MenuItem menuItem) {
        // Actions read the url from the target passed in, not from the menu header set earlier.
        switch (menuItem.getItemId()) {
            case OPEN_IN_NEW_TAB:
                return new ContextMenuAction.OpenInNewTabAction(target.url);
            case OPEN:
                return new ContextMenuAction.OpenLinkAction(target.url);
            case COPY:
                return new ContextMenuAction.CopyLinkAction(target.url);
            case SHARE:
                return new ContextMenuAction.ShareLinkAction(target.url);
            // Any other id yields the shared DismissAction instance.
            default:
                return ContextMenuAction.DismissAction.instance;
        }
    }
}
