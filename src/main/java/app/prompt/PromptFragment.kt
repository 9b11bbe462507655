/*
 * Each time the fragment's view is created, it inflates the prompt layout, wires the cta button to
 * a FragmentClickListener, and watches the view model's events, closing the dialog on
 * ActionClicked.
 */
package app.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.FragmentClickListener
import com.techlastudio.bfbrowser.R

/**
 * An in-app prompt: a message and an action button (cta) that sends PromptEvent.ActionClicked; the
 * action taken, the prompt closes.
 */
class PromptFragment : DialogFragment() {

    /**
     * The view model is scoped to this fragment and made on first use of value, so it outlives
     * view recreation.
     */
    @JvmField
    val viewModel: Lazy<PromptViewModel> = lazy { ViewModelProvider(this)[PromptViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prompt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cta).setOnClickListener(FragmentClickListener(1, this))
        // Observing with viewLifecycleOwner drops the observer with the view, and SingleLiveEvent
        // keeps a recreated view from seeing an old click.
        viewModel.value.events.observe(viewLifecycleOwner) { event ->
            if (event is PromptEvent.ActionClicked) {
                dismiss()
            }
        }
    }

    companion object {
        const val STATE_ID = 0
        const val COMPANION = 0
    }
}
