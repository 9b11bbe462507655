/*
 * Copies the bottom, left and right system window insets into the bar through
 * BarInternals.setInset. It then has BarInternals.updateMargins recompute the bar's margins from
 * those stored values.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SnackbarWindowInsetsListener implements OnApplyWindowInsetsListener {

    public final BaseTransientBottomBar bar;

    public SnackbarWindowInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        BarInternals.setInset(bar, "extraBottomMarginWindowInset", windowInsets.getSystemWindowInsetBottom());
        BarInternals.setInset(bar, "extraLeftMarginWindowInset", windowInsets.getSystemWindowInsetLeft());
        BarInternals.setInset(bar, "extraRightMarginWindowInset", windowInsets.getSystemWindowInsetRight());

        // Margins are recomputed only after all three insets are stored, so one pass sees the new
        // values together.
        BarInternals.updateMargins(bar);
        // The insets are returned as they are, without consuming any of them.
        return windowInsets;
    }
}
