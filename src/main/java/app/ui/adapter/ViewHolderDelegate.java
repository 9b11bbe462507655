/*
 * Lets each row kind create its holder from a parent view group, then bind an item with two item
 * callbacks.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import model.Items;

import kotlin.jvm.functions.Function1;

import runtime.Unit;

public interface ViewHolderDelegate {
    void bindViewHolder(BaseViewHolder viewHolder, Items.Item item, Function1<? super Items.Item, Unit> function1, Function1<? super Items.Item, Unit> function12);

    BaseViewHolder createViewHolder(ViewGroup viewGroup);
}
