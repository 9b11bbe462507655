package app.bookmark.dialog;

import android.view.View;

import app.eldevia.EldeVia;
import app.eldevia.EldeViaAdapter;

/**
 * A click on a list row, by kind: 3 is a top site of EldeViaAdapter, handed to the adapter's
 * listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ItemClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                EldeViaAdapter.OnEldeViaClickListener listener = ((EldeViaAdapter) adapter).listener;
                if (listener != null) {
                    listener.onEldeViaClick((EldeVia) item);
                }
                return;
            default:
        }
    }
}
