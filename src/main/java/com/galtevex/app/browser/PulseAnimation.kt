package com.galtevex.app.browser

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * A short highlight that draws the eye to a view: it grows a little and fades back, three times.
 */
class PulseAnimation {

    private var animator: AnimatorSet? = null

    val isActive: Boolean
        get() = animator?.isStarted == true

    fun startPulse(view: View) {
        stop()
        animator = AnimatorSet().apply {
            playTogether(
                pulse(view, View.SCALE_X, 1f, 1.06f),
                pulse(view, View.SCALE_Y, 1f, 1.06f),
                pulse(view, View.ALPHA, 1f, 0.6f),
            )
            duration = DURATION_MS
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    private fun pulse(view: View, property: android.util.Property<View, Float>, from: Float, to: Float) =
        ObjectAnimator.ofFloat(view, property, from, to, from).apply { repeatCount = REPEATS }

    companion object {
        const val DURATION_MS = 600L
        const val REPEATS = 2

        /** Called from Java as a static: starts [animation] on [view]. */
        @JvmStatic
        fun startPulse(animation: PulseAnimation, view: View) = animation.startPulse(view)
    }
}
