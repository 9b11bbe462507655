package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import accessibility.NodeInfoWrapper;
import view.AccessibilityDelegateBase;

public final class AccessibilityDismissDelegate extends AccessibilityDelegateBase {

    public final BaseTransientBottomBar bar;

    public AccessibilityDismissDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // Advertises dismiss on the node so accessibility services can offer it; setDismissable
        // below marks the node to match.
        info.addAction(1048576 /* AccessibilityNodeInfo.ACTION_DISMISS */);
        info.nodeInfo.setDismissable(true);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
            // Dismiss is reported as handled here, and no other delegate sees it.
            bar.a();
            return true;
        }
        // Every other action goes to the base delegate.
        return super.performAccessibilityAction(host, action, args);
    }
}
