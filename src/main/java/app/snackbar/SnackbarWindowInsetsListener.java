package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import view.WindowInsetsListener;
import view.WindowInsetsWrapper;

public final class SnackbarWindowInsetsListener implements WindowInsetsListener {

    public final BaseTransientBottomBar bar;

    public SnackbarWindowInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        // Only the bottom, left and right system insets are stored; the top inset is ignored.
        bar.g = windowInsets.getSystemWindowInsetBottom();
        bar.h = windowInsets.getSystemWindowInsetLeft();
        bar.i = windowInsets.getSystemWindowInsetRight();

        // Runs only after all three fields are written, so it sees a consistent set of insets.
        bar.g();
        // The insets are returned unconsumed, so other listeners still receive them.
        return windowInsets;
    }
}
