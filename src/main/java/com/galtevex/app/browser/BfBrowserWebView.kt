package com.galtevex.app.browser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView a browser tab shows its page in.
 */
open class BfBrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
