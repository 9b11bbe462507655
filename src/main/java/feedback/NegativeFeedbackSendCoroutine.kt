/*
 * Submits negative feedback with a comment and contact email for one item, then logs the result.
 */
package feedback

import timber.log.Timber as Logger

suspend fun sendNegativeFeedback(
    submitter: FeedbackSubmitter,
    itemId: String,
    comment: String,
    contactEmail: String
) {
    // Failures are logged, not rethrown.
    runCatching {
        submitter.submit(itemId, "negative", comment, contactEmail)
    }.onSuccess {
        Logger.d("Successfully submitted feedback")
    }.onFailure { e ->
        Logger.e(e, "Failed to send feedback")
    }
}
