/*
 * Shows the history menu layout in a focusable popup window sized to wrap its content, animated
 * with the platform dialog style.
 */
package history;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.techlastudio.bfbrowser.R;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryMenuPopup extends PopupWindow {

    public HistoryMenuPopup(LayoutInflater layoutInflater) {
        super(inflateMenu(layoutInflater), -2, -2, true);
        if (Build.VERSION.SDK_INT <= 22) {
            // Up to API 22 the popup gets an opaque white background (ColorDrawable -1 is ARGB
            // 0xFFFFFFFF); later releases get an elevation of 6 instead.
            setBackgroundDrawable(new ColorDrawable(-1));
        } else {
            setElevation(6.f);
        }

        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    private static View inflateMenu(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // With a null root, the layout params of the layout's own root are not applied; the
        // popup's wrap sizes govern instead.
        View inflate = layoutInflater.inflate(R.layout.popup_window_history_menu, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(resourceId, null)");

        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return inflate;
    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
