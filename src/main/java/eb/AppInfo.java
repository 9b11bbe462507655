/*
 * Read-only contract exposing an app's title, URL and integer version code.
 */
package eb;

public interface AppInfo {
    String getTitle();

    String getUrl();

    int getVersionCode();
}
