package app.defaultbrowser

/**
 * A screen of the default-browser prompt, the onboarding's page or the settings' dialog: its
 * set-as-default button (BrowserClickListener 3) answers through [viewModel].
 */
interface DefaultBrowserPrompt {
    val viewModel: DefaultBrowserViewModel
}
