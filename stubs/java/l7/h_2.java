// Stand-in for the UMP consent SDK (not served): the form-loaded listener under the name the app's
// merged code (app/callbacks/ConsentFormListener) implements, with its method d; the public
// listener's call is handed to it.
package l7;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import u5.p_2;

public interface h_2 extends UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    void d(p_2 consentForm);

    @Override
    default void onConsentFormLoadSuccess(ConsentForm consentForm) {
        d((p_2) consentForm);
    }
}
