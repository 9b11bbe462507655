// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    /** Inflates the binder's layout into this view. */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** Called by the loader: fills the title and body text views it finds with placeholder text. */
    void renderPlaceholder() {
        setText(binder.titleTextViewId, "Placeholder ad title");
        setText(binder.bodyTextViewId, "Placeholder ad body");
    }

    private void setText(int id, String text) {
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
