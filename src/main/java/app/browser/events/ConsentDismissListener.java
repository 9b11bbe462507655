package app.browser.events;

import com.galtevex.app.browser.BrowserActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The consent form went away (answered, or it could not show): the form is loaded again, and shows
 * again only while consent is still required.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final BrowserActivity activity;

    public ConsentDismissListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        reloadConsentForm();
    }

    public void reloadConsentForm() {
        activity.loadConsentForm();
    }
}
