/*
 * A ViewPager whose touch paging can be switched off. While swipingEnabled is false, both touch
 * methods return false without calling super, so drags never change pages but setCurrentItem still
 * does.
 */
package com.galtevex.app.onboarding.ui.page.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeRestrictingViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var swipingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return swipingEnabled && super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipingEnabled && super.onTouchEvent(event)
    }
}
