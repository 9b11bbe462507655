package app.browser;

/**
 * Questions about the device's default browser and its platform version.
 */
public interface DefaultBrowserInfo {

    boolean isAndroidNougatOrLater();

    boolean hasDefaultBrowser();

    boolean isDefaultBrowser();

    /** The default-browser prompt was dismissed before the user answered it. */
    void onDismissed();
}
