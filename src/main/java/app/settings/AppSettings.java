/*
 * Settings exposing version, timestamp and loaded state, plus settable enabled and visible flags.
 */
package app.settings;

public interface AppSettings {
    int getVersion();

    long getTimestamp();

    boolean isEnabled();

    void setEnabled(boolean value);

    boolean isVisible();

    void setVisible(boolean value);

    boolean isLoaded();
}
