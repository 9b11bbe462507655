package app.email;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the email username and token in encrypted shared preferences; every accessor reopens them,
 * so reads see the latest committed values.
 */
public final class EncryptedEmailStore implements EmailStore {

    // SharedPreferences Keys
    private static final String KEY_EMAIL_USERNAME = "KEY_EMAIL_USERNAME";
    private static final String KEY_EMAIL_TOKEN = "KEY_EMAIL_TOKEN";
    private static final String KEY_NEXT_ALIAS = "KEY_NEXT_ALIAS";
    // Context
    public final Context context;
    // Observable next alias
    public final MutableStateFlow nextAlias;

    // Constructor
    public EncryptedEmailStore(Context context) {
        this.context = context;
        // Seeds the flow from the stored next alias, null when none is stored.
        String currentName = openPrefs().getString(KEY_NEXT_ALIAS, null);
        this.nextAlias = StateFlowKt.MutableStateFlow(currentName);
    }

    // Remove the next alias from shared preferences and launch the clear task
    @Override
    public void clear() {
        final SharedPreferences.Editor editor = openPrefs().edit();
        // Only the next alias key is removed here; the username and token entries are left in
        // place.
        editor.remove(KEY_NEXT_ALIAS);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAliasTask(this, null, null));
        editor.commit();
    }

    // Getter for username
    @Override
    public String getUsername() {
        return openPrefs().getString(KEY_EMAIL_USERNAME, null);
    }

    // Setter for username
    @Override
    public void setUsername(String username) {
        final SharedPreferences.Editor editor = openPrefs().edit();
        // A null username removes the entry, so getUsername returns null afterwards.
        if (username == null) {
            editor.remove(KEY_EMAIL_USERNAME);
        } else {
            editor.putString(KEY_EMAIL_USERNAME, username);
        }
        // commit writes synchronously, so the value is stored by the time this returns.
        editor.commit();
    }

    /** The published alias, as setAlias (SetAliasCoroutine) emits it and ClearAliasTask clears it. */
    @SuppressWarnings("unchecked")
    public MutableStateFlow<String> getAliasState() {
        return (MutableStateFlow<String>) nextAlias;
    }

    // Observe changes to the next alias
    @Override
    public StateFlow observeNextAlias() {
        // Exposes the next alias flow read-only; setUsername does not update it.
        return FlowKt.asStateFlow(nextAlias);
    }

    // Getter for token
    @Override
    public String getToken() {
        return openPrefs().getString(KEY_EMAIL_TOKEN, null);
    }

    // Setter for token
    @Override
    public void setToken(String token) {
        final SharedPreferences.Editor editor = openPrefs().edit();
        // A null token removes the entry, so getToken returns null afterwards.
        if (token == null) {
            editor.remove(KEY_EMAIL_TOKEN);
        } else {
            editor.putString(KEY_EMAIL_TOKEN, token);
        }
        editor.commit();
    }

    // Open encrypted shared preferences
    public EncryptedSharedPreferences openPrefs() {
        try {
            // Key names use the deterministic SIV scheme so the same name always maps to the same
            // stored entry; values use GCM.
            MasterKey mainKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            // Use AES256_SIV and AES256_GCM encryption
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            // Create the shared preferences
            return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, "com.galtevex.app.email.settings", mainKey, keyScheme, valueScheme);
        } catch (Throwable throwable) {
            // Any failure, including checked keystore or I/O exceptions from create, is rethrown
            // unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
