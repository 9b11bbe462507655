package app.defaultbrowser

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.browser.events.BrowserClickListener
import app.dialog.FragmentClickListener
import app.defaultbrowser.DefaultBrowserViewModel.Event
import app.defaultbrowser.DefaultBrowserViewModel.Origin
import app.defaultbrowser.DefaultBrowserViewModel.UiState
import base.BaseActivity
import com.techlastudio.bfbrowser.R

/**
 * The default-browser prompt as a dialog over a screen (the settings' set-as-default row): the same
 * view model and set-as-default button (launchSettingsButton) as the onboarding's default-browser
 * page. Its dismiss button (dismissButton) tells the detector, unless the prompt was answered already
 * ([handled]), and closes it; backing out of it reports an exit.
 */
class DefaultBrowserDialog : DialogFragment(), DefaultBrowserPrompt {

    /** Set once the user has answered the prompt through the view model. */
    @JvmField
    var handled = false

    override val viewModel: DefaultBrowserViewModel by lazy {
        ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory())[DefaultBrowserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_default_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view.findViewById<TextView>(R.id.dialogText)
        val button = view.findViewById<Button>(R.id.launchSettingsButton)
        button.setOnClickListener(BrowserClickListener(3, this))
        view.findViewById<View>(R.id.dismissButton).setOnClickListener(FragmentClickListener(2, this))
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Set -> {
                    text.setText(R.string.defaultBrowserOtherDefault)
                    button.setText(R.string.defaultBrowserContinue)
                }
                is UiState.Unset -> {
                    text.setText(if (state.showInstructionsCard) R.string.defaultBrowserInstructions else R.string.defaultBrowserUnset)
                    button.setText(R.string.defaultBrowserLaunch)
                }
                else -> Unit
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is Event.Close, is Event.Dismiss -> dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the page the prompt opened: the system asked which browser to use.
        if (viewModel.promptCount > 0) {
            handled = true
            viewModel.onOrigin(Origin.Shown.INSTANCE)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handled = true
        viewModel.onOrigin(Origin.Exit.INSTANCE)
    }

    companion object {
        const val STATE_ID = 0
    }
}
