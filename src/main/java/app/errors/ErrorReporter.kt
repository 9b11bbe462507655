package app.errors

import timber.log.Timber

/** Where in the WebView client's work an error happened. */
enum class ErrorStage {
    ON_PAGE_STARTED,
    ON_PAGE_FINISHED,
    ON_HTTP_AUTH_REQUEST,
    SHOULD_INTERCEPT_REQUEST,
    SHOULD_OVERRIDE_REQUEST,
}

/** Reports an error of the browser's WebView work to the app's log, with its stage. */
class ErrorReporter {
    fun report(error: Throwable, stage: ErrorStage) {
        Timber.e(error, "Browser error at %s", stage)
    }
}
