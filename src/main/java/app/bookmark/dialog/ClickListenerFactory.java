package app.bookmark.dialog;

import android.view.View;

import com.galtevex.app.global.view.TypeAnimationTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Click on the typing CTA text: while it is still typing, the whole text shows at once and the
 * after-typing action runs.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final TypeAnimationTextView view;
    public final Function0<Unit> afterTyping;

    public ClickListenerFactory(TypeAnimationTextView view, Function0<Unit> afterTyping) {
        this.view = view;
        this.afterTyping = afterTyping;
    }

    @Override
    public final void onClick(View v) {
        Job typingJob = view.typingJob;
        if (typingJob != null && typingJob.isActive()) {
            view.finishTyping();
            afterTyping.invoke();
        }
    }
}
