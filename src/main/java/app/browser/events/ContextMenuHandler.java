/*
 * A contract for filling a context menu and turning the chosen item into a ContextMenuAction
 * value. The actions form a fixed set: a dismiss action with no data, and five link actions (copy,
 * open, share, open in new tab, bookmark), each carrying one string payload for the caller to act
 * on.
 */
package app.browser.events;

import android.view.ContextMenu;
import android.view.MenuItem;

import contextmenu.ContextMenuTarget;

public interface ContextMenuHandler {

    /**
     * Declares no members, so the only way to tell actions apart is by their concrete class.
     */
    abstract class ContextMenuAction {

        public static final class DismissAction extends ContextMenuAction {
            /**
             * Holds no state, so one shared instance can serve every dismissal.
             */
            public static final DismissAction instance = new DismissAction();
        }

        public static final class CopyLinkAction extends ContextMenuAction {
            public final String payload;

            public CopyLinkAction(String payload) {
                this.payload = payload;
            }
        }

        public static final class OpenLinkAction extends ContextMenuAction {
            public final String payload;

            public OpenLinkAction(String payload) {
                this.payload = payload;
            }
        }

        public static final class ShareLinkAction extends ContextMenuAction {
            public final String payload;

            public ShareLinkAction(String payload) {
                this.payload = payload;
            }
        }

        public static final class OpenInNewTabAction extends ContextMenuAction {
            public final String payload;

            public OpenInNewTabAction(String payload) {
                this.payload = payload;
            }
        }

        public static final class BookmarkAction extends ContextMenuAction {
            public final String payload;

            public BookmarkAction(String payload) {
                this.payload = payload;
            }
        }
    }

    /**
     * Maps the menu item the user picked, for the given target, to one of the action classes
     * above.
     */
    ContextMenuAction handleMenuItem(ContextMenuTarget target, MenuItem menuItem);

    void populateContextMenu(int i, String str, ContextMenu contextMenu);
}
