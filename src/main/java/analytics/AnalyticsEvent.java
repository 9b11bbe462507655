package analytics;

/**
 * The events the app reports as pixels (tracking.Pixel).
 */
public enum AnalyticsEvent {
    CHANGE_APP_ICON_OPENED,
    DEFAULT_BROWSER_SET,
    DEFAULT_BROWSER_NOT_SET,
    ONBOARDING_DEFAULT_BROWSER_LAUNCHED,
    ONBOARDING_DEFAULT_BROWSER_SELECTED_JUST_ONCE
}
