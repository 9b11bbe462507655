/*
 * Controls the RecyclerView of top sites. animateVisibility shows or hides it according to the
 * visible flag, and clicks from the list's adapter are passed on to an optional EldeViaListener.
 * The adapter is created lazily the first time topSitesLazy is read.
 */
package app.browser.events;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import extension.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import timber.log.Timber;

import app.eldevia.EldeVia;
import app.eldevia.EldeViaAdapter;

public final class TopSitesVisibilityController implements EldeViaAdapter.OnEldeViaClickListener {
    public EldeViaListener listener;
    public RecyclerView recyclerView;
    /**
     * The adapter is built through TopSitesFactory on the first getValue(), and that same instance
     * is returned on every later call.
     */
    public final Lazy<EldeViaAdapter> topSitesLazy = LazyKt.lazy(TopSitesFactory.INSTANCE);
    /**
     * Set this before calling animateVisibility, which only reads it.
     */
    public boolean visible;

    public interface EldeViaListener {
        void onEldeViaSelected(EldeVia eldeVia);
    }

    public TopSitesVisibilityController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void animateVisibility() {
        // Showing fades alpha to 1 over 50 ms while the view is made visible; hiding takes effect
        // at once, with no animation.
        if (this.visible) {
            Timber.d("show top site");
            ViewPropertyAnimator animate = this.recyclerView.animate();
            animate.setDuration(50L);
            animate.setInterpolator(new AccelerateInterpolator());
            animate.alpha(1.0f);
            ViewUtils.show(this.recyclerView);
            return;
        }
        Timber.d("hide top site");
        ViewUtils.hide(this.recyclerView);
    }

    @Override // app.eldevia.EldeViaAdapter.OnEldeViaClickListener
    public void onEldeViaClick(EldeVia event) {
        EldeViaListener eldeViaListener = this.listener;
        // With no listener set, the click is only logged.
        if (eldeViaListener != null) {
            eldeViaListener.onEldeViaSelected(event);
        }
        Timber.d(event.getSiteUrl());
    }
}
