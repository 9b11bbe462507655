package feedback

import android.os.Bundle
import base.BaseActivity
import com.techlastudio.bfbrowser.R

/**
 * The feedback screen: shows FeedbackFragment under a toolbar. The browser's menu starts it with a
 * plain Intent.
 */
class FeedbackActivity : BaseActivity() {

    /** Set by the component when setupActivity injects. */
    lateinit var feedbackSubmitter: FeedbackSubmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        setupToolbar(findViewById(R.id.toolbar))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.feedbackContainer, FeedbackFragment())
                .commit()
        }
    }
}
