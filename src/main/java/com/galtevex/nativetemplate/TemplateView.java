package com.galtevex.nativetemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.techlastudio.bfbrowser.R;

import kd.NativeTemplateStyle;

/**
 * The app's native-ad template: shows an AdMob native ad's headline, body and call to action.
 */
public class TemplateView extends FrameLayout {
    private final TextView headlineView;
    private final TextView bodyView;
    private final TextView callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.gnt_template_view, this);
        headlineView = findViewById(R.id.title_text_view);
        bodyView = findViewById(R.id.body_text_view);
        callToActionView = findViewById(R.id.cta_button);
    }

    /** The default style keeps the template's own colours and text: there is nothing to apply. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
    }
}
