package app.email;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body EncryptedEmailStore.clear() launches: the published alias becomes null. Its
 * second argument (null from clear()) is not used.
 */
public final class ClearAliasTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EncryptedEmailStore store;

    public ClearAliasTask(EncryptedEmailStore store, Object unused, Continuation<? super Unit> completion) {
        this.store = store;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        store.getAliasState().setValue(null);
        return Unit.INSTANCE;
    }
}
