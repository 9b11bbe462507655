package defaultbrowser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.browser.events.BrowserClickListener
import app.defaultbrowser.DefaultBrowserPrompt
import app.defaultbrowser.DefaultBrowserViewModel
import app.defaultbrowser.DefaultBrowserViewModel.Event
import app.defaultbrowser.DefaultBrowserViewModel.Origin
import app.defaultbrowser.DefaultBrowserViewModel.UiState
import base.BaseActivity
import com.galtevex.app.onboarding.ui.OnboardingActivity
import com.techlastudio.bfbrowser.R

/**
 * The onboarding's default-browser page. Its button (launchSettingsButton) opens a web page, so that
 * the system asks which browser opens it and the user can choose this one always; with another
 * browser already the default, the button goes on. Coming back after a page was opened tells the
 * view model that the prompt was shown; once the prompt is answered, the onboarding goes on.
 */
class DefaultBrowserFragment : Fragment(), DefaultBrowserPrompt {

    override val viewModel: DefaultBrowserViewModel by lazy {
        ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory())[DefaultBrowserViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_default_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view.findViewById<TextView>(R.id.onboardingText)
        val instructions = view.findViewById<View>(R.id.instructions)
        val button = view.findViewById<Button>(R.id.launchSettingsButton)
        button.setOnClickListener(BrowserClickListener(3, this))
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Set -> {
                    text.setText(R.string.defaultBrowserOtherDefault)
                    button.setText(R.string.defaultBrowserContinue)
                    instructions.visibility = View.GONE
                }
                is UiState.Unset -> {
                    text.setText(R.string.defaultBrowserUnset)
                    button.setText(R.string.defaultBrowserLaunch)
                    instructions.visibility = if (state.showInstructionsCard) View.VISIBLE else View.GONE
                }
                else -> instructions.visibility = View.GONE
            }
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is Event.Close -> {
                    viewModel.onOrigin(Origin.Skipped.INSTANCE)
                    (activity as? OnboardingActivity)?.onPageDone()
                }
                is Event.Dismiss -> (activity as? OnboardingActivity)?.onPageDone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the page the button opened: the system asked which browser to use.
        if (viewModel.promptCount > 0) {
            viewModel.onOrigin(Origin.Shown.INSTANCE)
        }
    }

    companion object {
        const val COMPANION = 0
    }
}
