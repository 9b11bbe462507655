/*
 * Shows a list of feedback reasons in a RecyclerView, one text row per reason. onCreateViewHolder
 * inflates a row and finds its reason TextView. onBindViewHolder fills that view with the reason's
 * string resource and installs a click listener that carries the reason and the adapter's
 * clickListener. Items arrive through ListAdapter, which diffs them with ReasonDiffCallback.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevex.app.browser.R$id;
import com.techlastudio.bfbrowser.R;

import feedback.FeedbackReasons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ve.i_2;

import listeners.IndexedClickListener;

public final class FeedbackReasonAdapter extends ListAdapter {
    /**
     * Set once by the constructor and handed to every row's click listener, so all rows share the
     * same callback.
     */
    public final Function1<FeedbackReasons.Reason, Unit> clickListener;

    public FeedbackReasonAdapter(FeedbackFragment.ReasonClickListener clickListener) {
        super(new ReasonDiffCallback());
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) holder;
        i_2.f(reasonViewHolder, "holder");
        Object item = getItem(position);
        i_2.e(item, "getItem(position)");
        FeedbackReasons.Reason reason = (FeedbackReasons.Reason) item;
        Function1<FeedbackReasons.Reason, Unit> listener = this.clickListener;
        i_2.f(listener, "clickListener");
        reasonViewHolder.reasonTextView.setText(
                reasonViewHolder.root.getContext()
                        .getString(reason.textRes));
        // A new listener is set on each bind, so a recycled row carries its current reason and not
        // the one it showed before.
        reasonViewHolder.itemView.setOnClickListener(new IndexedClickListener(2, listener, reason));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i_2.f(parent, "parent");
        View root =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_feedback_reason, parent, false);
        i_2.e(root, "root");
        TextView reasonView = (TextView) root.findViewById(R$id.reason);
        i_2.e(reasonView, "root.reason");
        return new ReasonViewHolder(root, reasonView);
    }

    /**
     * Both checks make the same comparison of the two reasons, so an item counts as the same item
     * exactly when its contents count as unchanged. A reason that differs is therefore treated as
     * a removal plus an insertion, not as an in-place update.
     */
    public static final class ReasonDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            FeedbackReasons.Reason oldReason = (FeedbackReasons.Reason) oldItem;
            FeedbackReasons.Reason newReason = (FeedbackReasons.Reason) newItem;
            return i_2.a(oldReason, newReason);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            FeedbackReasons.Reason oldReason = (FeedbackReasons.Reason) oldItem;
            FeedbackReasons.Reason newReason = (FeedbackReasons.Reason) newItem;
            return i_2.a(oldReason, newReason);
        }
    }

    /**
     * Holds a row's root view and its reason TextView; equality and hashing depend on both views.
     */
    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;

        static {
            viewType = 0;
        }

        public final View root;
        public final TextView reasonTextView;

        @Override
        public final String toString() {
            return new StringBuilder("ViewHolder(root=")
                    .append(root)
                    .append(", reasonTextView=")
                    .append(reasonTextView)
                    .append(')')
                    .toString();
        }

        public ReasonViewHolder(View root, TextView reasonTextView) {
            super(root);
            this.root = root;
            this.reasonTextView = reasonTextView;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;

            if (!(obj instanceof ReasonViewHolder)) return false;
            ReasonViewHolder reasonViewHolder = (ReasonViewHolder) obj;
            if (!i_2.a(root, reasonViewHolder.root))
                return false;
            if (!i_2.a(reasonTextView, reasonViewHolder.reasonTextView))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as root*31 + text; for example, a root hash of 2 and a text
            // hash of 5 give 2*31+5 = 67.
            int result = root.hashCode() * 31;
            TextView textView = reasonTextView;
            return textView.hashCode() + result;
        }
    }
}
