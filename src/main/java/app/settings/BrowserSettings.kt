package app.settings

/** The browser's settings the WebView client is built with; it reads none of them yet. */
class BrowserSettings
