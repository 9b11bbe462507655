package listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A row's click listener: hands the row's item to the listener function. The first argument says
 * which row kind it serves (2: a feedback reason, FeedbackReasonAdapter); every kind does the same.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Function1<Object, ?> listener;
    private final Object item;

    @SuppressWarnings("unchecked")
    public IndexedClickListener(int kind, Function1<?, ?> listener, Object item) {
        this.listener = (Function1<Object, ?>) listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.invoke(item);
    }
}
