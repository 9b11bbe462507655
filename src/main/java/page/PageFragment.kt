/*
 * The onboarding welcome page. It inflates its layout, wires the continue button, and observes its
 * view model's commands. When ButtonClicked arrives, the host activity is told the page is done.
 * Nothing happens if the host is not an OnboardingActivity.
 */
package page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.browser.events.BrowserClickListener
import com.galtevex.app.onboarding.ui.OnboardingActivity
import com.techlastudio.bfbrowser.R

/**
 * The onboarding's welcome page. Its button (continueButton) sends PageCommand.ButtonClicked, and
 * the page is then done with: the onboarding goes on.
 */
class PageFragment : Fragment() {

    @JvmField
    val viewModelLazy: Lazy<PageViewModel> = lazy { ViewModelProvider(this)[PageViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.continueButton).setOnClickListener(BrowserClickListener(2, this))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets two observers.
        viewModelLazy.value.commands.observe(viewLifecycleOwner) { command ->
            if (command is PageCommand.ButtonClicked) {
                (activity as? OnboardingActivity)?.onPageDone()
            }
        }
    }

    companion object {
        const val COMPANION = 0
    }
}
