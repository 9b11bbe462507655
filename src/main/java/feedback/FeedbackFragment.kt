/*
 * Drives the feedback screen through steps kept in two fields: showReasons records positive and
 * fills the list, onReasonPicked records the reason, and exitAndSubmitNegative reads both. A
 * positive reason sends straight from onReasonPicked. A negative one waits for the form's submit,
 * which goes to the view model, and only its ExitAndSubmitFeedback action makes the fragment send
 * and finish. So a submit before any reason is picked sends nothing and leaves the screen open.
 */
package feedback

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackViewModel
import app.feedback.FeedbackViewModel.FeedbackAction.ExitAndSubmitFeedback
import com.techlastudio.bfbrowser.R
import kotlinx.coroutines.launch

/**
 * Asks whether the user likes the app, then for a reason. A positive reason is sent at once; a
 * negative one opens a form for a comment and a contact email, sent on submit. Either way the
 * screen closes, and the feedback goes out in the app's scope so that it outlives the screen.
 */
class FeedbackFragment : Fragment(R.layout.fragment_feedback) {

    /**
     * Lazy so that the activity is looked up only after attach; the model is scoped to
     * FeedbackActivity and built with its viewModelFactory().
     */
    private val viewModel: FeedbackViewModel by lazy {
        val activity = requireActivity() as FeedbackActivity
        ViewModelProvider(activity, activity.viewModelFactory()).get(FeedbackViewModel::class.java)
    }

    private val adapter = FeedbackReasonAdapter(ReasonClickListener())

    /**
     * Set by showReasons; onReasonPicked reads it to choose between sending at once and opening
     * the form.
     */
    private var positive = false
    /**
     * The picked reason, whose key becomes the item id; while it is null exitAndSubmitNegative
     * does nothing.
     */
    private var reason: FeedbackReasons.Reason? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.feedbackReasons).adapter = adapter
        view.findViewById<View>(R.id.positiveFeedbackButton).setOnClickListener { showReasons(true) }
        view.findViewById<View>(R.id.negativeFeedbackButton).setOnClickListener { showReasons(false) }
        view.findViewById<View>(R.id.submitFeedbackButton).setOnClickListener {
            // Only the comment text goes to the view model here; the contact email is read later,
            // in exitAndSubmitNegative.
            viewModel.onFeedbackSubmitted(text(R.id.openEndedFeedback), null)
        }
        // Tied to viewLifecycleOwner so that the handler, which calls requireView(), runs only
        // while the view exists.
        viewModel.feedbackActions.observe(viewLifecycleOwner) { action ->
            if (action is ExitAndSubmitFeedback) {
                exitAndSubmitNegative(action.feedback)
            }
        }
    }

    private fun showReasons(positive: Boolean) {
        this.positive = positive
        val view = requireView()
        view.findViewById<View>(R.id.feedbackButtons).visibility = View.GONE
        view.findViewById<TextView>(R.id.feedbackQuestion)
            .setText(if (positive) R.string.feedbackPositiveQuestion else R.string.feedbackNegativeQuestion)
        view.findViewById<View>(R.id.feedbackReasons).visibility = View.VISIBLE
        adapter.submitList(if (positive) FeedbackReasons.positive else FeedbackReasons.negative)
    }

    private fun onReasonPicked(reason: FeedbackReasons.Reason) {
        this.reason = reason
        if (positive) {
            val submitter = (requireActivity() as FeedbackActivity).feedbackSubmitter
            // The submitter is read before finish(), while the activity is still there; the
            // reason's key is what gets sent, e.g. FAST sends "fast".
            ProcessLifecycleOwner.get().lifecycleScope.launch { sendPositiveFeedback(submitter, reason.key) }
            requireActivity().finish()
            return
        }
        val view = requireView()
        view.findViewById<View>(R.id.feedbackReasons).visibility = View.GONE
        view.findViewById<TextView>(R.id.feedbackQuestion).setText(reason.textRes)
        view.findViewById<View>(R.id.openEndedFeedbackContainer).visibility = View.VISIBLE
    }

    private fun exitAndSubmitNegative(feedback: String) {
        // Example: with OTHER picked, itemId is "other" and the email is whatever the contactEmail
        // field holds, possibly empty.
        val itemId = reason?.key ?: return
        val email = text(R.id.contactEmail)
        val submitter = (requireActivity() as FeedbackActivity).feedbackSubmitter
        ProcessLifecycleOwner.get().lifecycleScope.launch { sendNegativeFeedback(submitter, itemId, feedback, email) }
        requireActivity().finish()
    }

    /**
     * Reads an EditText of the current view as a plain string; an empty field gives an empty
     * string.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()

    /** A reason row was tapped (FeedbackReasonAdapter). */
    inner class ReasonClickListener : (FeedbackReasons.Reason) -> Unit {
        override fun invoke(reason: FeedbackReasons.Reason) = onReasonPicked(reason)
    }
}
