// Stand-in for an SDK-internal class of the UMP consent SDK (not served): the consent form, under
// the name and with the fields the app's merged code (app/callbacks/ConsentFormListener) uses when it
// shows it: a (the application), b.a (the activity it shows over), f (its dialog), g (its view),
// h (shown once), j (the dismissed listener), k (the activity watcher), l (a privacy-options form
// still loading). Its view is a plain message with one button: consenting stores the consent,
// closes the form and tells the dismissed listener.
package u5;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import l7.b_2;

public final class p_2 implements b_2 {
    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> j = new AtomicReference<>();
    public final AtomicReference<n_2> k = new AtomicReference<>();
    public boolean l;

    public p_2(Application application) {
        this.a = application;
        this.g = new FormView(application, this);
    }

    /** The user consented: stored, the form closes, the dismissed listener hears of it. */
    void consent() {
        SharedPreferences preferences = a.getSharedPreferences(l1_2.PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putInt(l1_2.KEY_STATUS, ConsentInformation.ConsentStatus.OBTAINED).commit();
        close();
        ConsentForm.OnConsentFormDismissedListener listener = j.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    /** Takes the dialog away and stops watching the activity. */
    void close() {
        if (f != null && f.isShowing()) {
            f.dismiss();
        }
        n_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
        b.a = null;
    }

    /** The activity the form shows over. */
    public static final class Host {
        public Activity a;
    }

    /** The form's content: the message and the consent button; a() records what the form reported. */
    public static final class FormView extends LinearLayout {
        public String lastEvent;

        FormView(Context context, p_2 form) {
            super(context);
            setOrientation(VERTICAL);
            TextView message = new TextView(context);
            message.setText("This app and its partners use data to show ads. Do you consent?");
            addView(message);
            Button consent = new Button(context);
            consent.setText("Consent");
            consent.setOnClickListener(view -> form.consent());
            addView(consent);
        }

        public void a(String event, String arguments) {
            lastEvent = event;
        }
    }
}
