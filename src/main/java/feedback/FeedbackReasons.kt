package feedback

import com.techlastudio.bfbrowser.R
import java.util.Locale

/** The reasons the feedback screen offers: some for positive feedback, some for negative. */
object FeedbackReasons {

    /** One reason; its key is what the feedback is sent under (the submitted item id). */
    enum class Reason(@JvmField val textRes: Int) {
        WORKS_WELL(R.string.feedbackReasonWorksWell),
        FAST(R.string.feedbackReasonFast),
        EASY_TO_USE(R.string.feedbackReasonEasyToUse),
        PAGES_NOT_LOADING(R.string.feedbackReasonPagesNotLoading),
        TOO_SLOW(R.string.feedbackReasonTooSlow),
        TOO_MANY_ADS(R.string.feedbackReasonTooManyAds),
        MISSING_FEATURE(R.string.feedbackReasonMissingFeature),
        OTHER(R.string.feedbackReasonOther);

        val key: String get() = name.lowercase(Locale.ROOT)
    }

    val positive = listOf(Reason.WORKS_WELL, Reason.FAST, Reason.EASY_TO_USE)

    val negative = listOf(
        Reason.PAGES_NOT_LOADING, Reason.TOO_SLOW, Reason.TOO_MANY_ADS, Reason.MISSING_FEATURE, Reason.OTHER
    )
}
