package homeshortcut;

import android.content.Context;

import shortcutcreator.AppShortcutCreator;

/**
 * The app's shortcuts on the home screen, made by its shortcut creator; nothing asks for one yet.
 */
public final class AppShortcut {
    public final Context context;
    public final AppShortcutCreator appShortcutCreator;

    public AppShortcut(Context context, AppShortcutCreator appShortcutCreator) {
        this.context = context;
        this.appShortcutCreator = appShortcutCreator;
    }
}
