/*
 * Coroutine body that stores a copy of one history entry through the view model's DAO. invoke
 * creates a fresh instance bound to the given continuation and runs it. invokeSuspend first
 * rethrows any failure carried in its result argument, then does the insert.
 */
package history;

import kotlin.ResultKt;

import historydb.History;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galtevex.app.history.ui.HistoryViewModel$insert$1", f = "HistoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final HistoryViewModel viewModel;
    public final History history;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InsertHistoryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        History history = this.history;
        // Only the entry's title and url are passed on to the new History.
        viewModel.dao.insert(new History(history.title, history.url));
        // The body has no suspension point, so it completes in a single call and returns Unit.
        return Unit.INSTANCE;
    }

    public InsertHistoryCoroutine(HistoryViewModel viewModel, History history, Continuation<? super InsertHistoryCoroutine> completion) {
        super(2, (Continuation<Object>) (Continuation) completion);
        this.viewModel = viewModel;
        this.history = history;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new InsertHistoryCoroutine(this.viewModel, this.history, (Continuation)completion);
    }
}
