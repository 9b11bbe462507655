/*
 * Submits positive feedback for one item, with no comment or email, then logs the result.
 */
package feedback

import timber.log.Timber as Logger

suspend fun sendPositiveFeedback(
    submitter: FeedbackSubmitter,
    itemId: String
) {
    // Failures are logged, not rethrown.
    runCatching {
        submitter.submit(itemId, "positive")
    }.onSuccess {
        Logger.d("Successfully submitted feedback")
    }.onFailure { e ->
        Logger.e(e, "Failed to send feedback")
    }
}
