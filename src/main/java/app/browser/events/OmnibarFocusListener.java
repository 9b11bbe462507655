/*
 * When the omnibar text field asks to be dismissed, this listener hides the soft keyboard and
 * moves focus to a dummy view, so the omnibar no longer holds focus.
 */
package app.browser.events;

import com.galtevex.app.browser.BrowserTabFragment;
import com.galtevex.app.browser.R$id;
import com.galtevex.app.browser.omnibar.KeyboardAwareEditText;

import extension.ViewUtils;

public final class OmnibarFocusListener implements KeyboardAwareEditText.Listener {
    public final BrowserTabFragment fragment;

    public OmnibarFocusListener(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // com.galtevex.app.browser.omnibar.KeyboardAwareEditText.Listener
    public final void onDismissRequested() {
        KeyboardAwareEditText keyboardAwareEditText = (KeyboardAwareEditText) this.fragment.findCachedViewById(R$id.omnibarTextInput);
        ve.i_2.e(keyboardAwareEditText, "omnibarTextInput");
        ViewUtils.hideKeyboard(keyboardAwareEditText);
        // Requesting focus on focusDummy takes focus away from the omnibar; hiding the keyboard
        // alone would leave the field focused.
        this.fragment.findCachedViewById(R$id.focusDummy).requestFocus();
    }
}
