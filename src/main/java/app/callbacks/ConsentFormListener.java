/*
 * Serves two unrelated callbacks through one owner object, whose required type depends on the
 * method called. d casts it to BrowserActivity, and releaseOutputBuffer casts it to
 * com.applovin.exoplayer2.i.c_2. d stores the freshly loaded form on the activity and reads the
 * consent status while holding a lock. It shows the form in a non-cancelable dialog only when that
 * status is 2. The form's atomic flag lets each form be shown once. A refused show or a null
 * window sends control to ConsentDismissListener.reloadConsentForm instead.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.gms.internal.consent_sdk.zzi;
import com.galtevex.app.browser.BrowserActivity;

import app.browser.events.ConsentDismissListener;
import u5.l1_2;
import u5.n_2;
import u5.o0_2;
import u5.p_2;

public final class ConsentFormListener implements l7.h_2, com.applovin.exoplayer2.c.i_2.a_2 {
    public final Object owner;

    public ConsentFormListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void d(p_2 loadedForm) {
        BrowserActivity browserActivity = (BrowserActivity) this.owner;
        ve.i_2.f(browserActivity, "this$0");
        // The form is stored before the status check, so the activity keeps it even when nothing
        // is shown.
        browserActivity.consentForm = loadedForm;
        l1_2 consentInformation = browserActivity.consentInformation;
        if (consentInformation == null) {
            ve.i_2.l("consentInformation");
            throw null;
        }
        boolean infoUpdated = false;
        // Flag e is read while holding the monitor of d. While e is false, consentStatus stays 0
        // and no form is shown.
        synchronized (consentInformation.d) {
            infoUpdated = consentInformation.e;
        }
        int consentStatus = 0;
        if (infoUpdated) {
            consentStatus = consentInformation.a.b.getInt("consent_status", 0);
        }
        if (consentStatus == 2) {
            l7.b_2 consentForm = browserActivity.consentForm;
            if (consentForm == null) {
                ve.i_2.l("consentForm");
                throw null;
            }
            ConsentDismissListener dismissListener = new ConsentDismissListener(browserActivity);
            p_2 form = (p_2)consentForm;
            Handler handler = o0_2.a;
            // Showing must happen on the main thread. Any other thread gets an
            // IllegalStateException before the form's state is touched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet can move h from false to true only once, so a second call on the same
            // form takes the refusal branch. The refusal message depends on l.
            if (!form.h.compareAndSet(false, true)) {
                boolean l = form.l;
                new zzi(3, l ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.").a();
                dismissListener.reloadConsentForm();
            } else {
                // The lifecycle callbacks are registered and kept in k, and the activity is stored
                // in b.a, all before the dialog is created and shown.
                n_2 lifecycleCallbacks = new n_2(form, browserActivity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = browserActivity;
                Dialog dialog = new Dialog(browserActivity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                // Not cancelable, so the back key does not dismiss the form's dialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    new zzi(3, "Activity with null windows is passed in.").a();
                    dismissListener.reloadConsentForm();
                } else {
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setFlags(16777216, 16777216);
                    // The dismiss listener is stored before show() and the dialog is stored in f
                    // after it. The presented message is sent only once the dialog is up.
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                }
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // Here owner must be a com.applovin.exoplayer2.i.c_2 and the buffer a
        // com.applovin.exoplayer2.i.k_2. Both are cast and passed to a static helper.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) owner, (com.applovin.exoplayer2.i.k_2) buffer);
    }
}
