/*
 * Holds a target and a kind code, and runs the action that code picks. The default branch does the
 * real work. UiActionRunnable posts it as the end action of the CTA container fade. It marks
 * typing as started on the CtaDialogFragment and loads the dialog text, parsed as HTML, into the
 * typing text view. It then starts the coroutine that types that text out and sets click handlers
 * on the text and the primary CTA button.
 */
package app.callbacks;

import android.content.Context;

import androidx.room.QueryInterceptorDatabase;

import clicks.ClickAction;
import com.google.android.material.button.MaterialButton;
import com.galtevex.app.browser.R$id;
import com.galtevex.app.global.view.TypeAnimationTextView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import defaultbrowser.CtaDialogFragment;
import app.bookmark.dialog.ClickListenerFactory;
import app.support.AppHelper;
import typing.AfterTypingAction;
import typing.TypeTextBlock;

import java.util.Collections;

public final class DialogCtaRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogCtaRunnable(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((QueryInterceptorDatabase)this.target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2)this.target);
                return;
            default:
                // Kind 2, which UiActionRunnable passes, and any other unmatched kind reach this
                // branch, so the target must be a CtaDialogFragment.
                CtaDialogFragment this$0 = (CtaDialogFragment)this.target;
                this$0.typingStarted = true;
                TypeAnimationTextView dialogTextCta = (TypeAnimationTextView)this$0.findView(R$id.dialogTextCta);
                String textDialog = this$0.dialogText;
                final AfterTypingAction dialogState = AfterTypingAction.INSTANCE;
                Context context = dialogTextCta.getContext();
                dialogTextCta.fullText = AppHelper.fromHtml(context, textDialog);
                // The same AfterTypingAction instance goes to both the click listener and the
                // typing block, so both work with one shared state object.
                dialogTextCta.setOnClickListener(new ClickListenerFactory(dialogTextCta, dialogState));
                // The Job returned by launch is stored in typingJob, which keeps a handle to the
                // running typing coroutine whose scope is the view itself.
                dialogTextCta.typingJob = BuildersKt.launch(dialogTextCta, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TypeTextBlock(dialogTextCta, dialogState, null));
                ((MaterialButton)this$0.findView(R$id.primaryCta)).setOnClickListener(new ClickAction(this$0,4));
        }
    }

}
