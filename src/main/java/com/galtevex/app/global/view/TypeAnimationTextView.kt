package com.galtevex.app.global.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * A text view that types [fullText] out one character at a time. It is the scope its typing job
 * runs in, on the main thread.
 */
class TypeAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr), CoroutineScope {

    /** The whole text to type. */
    @JvmField
    var fullText: CharSequence = ""

    /** The running typing, kept so that it can be stopped. */
    @JvmField
    var typingJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /** Shows [fullText] one more character every [TYPING_DELAY_MS]. */
    suspend fun typeFullText() {
        val text = fullText
        for (end in 1..text.length) {
            setText(text.subSequence(0, end))
            delay(TYPING_DELAY_MS)
        }
    }

    /** Stops the typing and shows the whole text at once. */
    fun finishTyping() {
        typingJob?.cancel()
        text = fullText
    }

    override fun onDetachedFromWindow() {
        typingJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val TYPING_DELAY_MS = 20L
    }
}
