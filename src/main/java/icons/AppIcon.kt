package icons

import com.techlastudio.bfbrowser.R

/**
 * The launcher icons the user can choose: each is an activity-alias of the splash screen in the
 * manifest (componentName), of which only the chosen one is enabled. The first is the default.
 */
enum class AppIcon(val key: String, val icon: Int, val label: Int, val componentName: String) {
    BLUE("blue", R.drawable.ic_app_icon_blue_round, R.string.app_icon_blue, "com.galtevex.app.icon.AppIconBlue"),
    GREEN("green", R.drawable.ic_app_icon_green_round, R.string.app_icon_green, "com.galtevex.app.icon.AppIconGreen"),
    RED("red", R.drawable.ic_app_icon_red_round, R.string.app_icon_red, "com.galtevex.app.icon.AppIconRed");

    companion object {
        /** The icon stored under key; the default one for a key no icon has. */
        fun fromKey(key: String?): AppIcon = values().firstOrNull { it.key == key } ?: BLUE
    }
}
