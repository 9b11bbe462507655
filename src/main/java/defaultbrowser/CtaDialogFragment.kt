package defaultbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.DialogFragment
import app.callbacks.UiActionRunnable
import com.techlastudio.bfbrowser.R

/**
 * The CTA dialog: its container fades in, then [dialogText] types out in the text view; the
 * primary button closes it.
 */
class CtaDialogFragment : DialogFragment() {

    /** Set when the typing is set up (DialogCtaRunnable). */
    @JvmField
    var typingStarted = false

    /** The dialog's text, as HTML. */
    @JvmField
    var dialogText: String = ""

    /** The container's fade-in (UiActionRunnable kind 1). */
    @JvmField
    var ctaAnimator: ViewPropertyAnimatorCompat? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cta_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fade-in, then the typing once it ends.
        view.post(UiActionRunnable(this, 1))
    }

    override fun onDestroyView() {
        ctaAnimator?.cancel()
        super.onDestroyView()
    }

    fun findView(id: Int): View? = view?.findViewById(id)
}
