/*
 * Lets accessibility services dismiss the bar. The delegate adds a dismiss action to the host
 * view's node and marks the node dismissable. When that action is performed, it calls the bar's
 * dismiss; every other action goes to the default handling.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDismissDelegate extends AccessibilityDelegateCompat {

    public final BaseTransientBottomBar bar;

    public AccessibilityDismissDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
            bar.dismiss();
            // Returning true reports the action as handled, so the default delegate never receives
            // dismiss.
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
