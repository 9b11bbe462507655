package com.galtevex.app.browser.omnibar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.callbacks.ActionRunnable

/**
 * The omnibar's text field: taking the focus selects all its text, and back while it has the focus
 * (the keyboard up) asks its listener to dismiss the keyboard instead of leaving the page.
 */
class KeyboardAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDismissRequested()
    }

    var listener: Listener? = null

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // After the touch that gave the focus has placed the cursor.
            post(ActionRunnable(this, SELECT_ALL))
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && hasFocus()) {
            if (event.action == KeyEvent.ACTION_UP) {
                listener?.onDismissRequested()
            }
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    companion object {
        /** ActionRunnable's kind for selecting all of the omnibar's text. */
        const val SELECT_ALL = 2
    }
}
