package app.browser.events

/**
 * The work after a page has finished loading, off the main thread: its cookies are written to
 * storage, so that they outlive the process.
 */
internal suspend fun pageFinishedCoroutine(client: BrowserWebViewClient) {
    client.flushCookies()
}
