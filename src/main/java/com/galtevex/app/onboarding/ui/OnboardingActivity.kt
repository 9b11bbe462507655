/*
 * Runs onboarding as a pager of pages supplied by a PagesViewModel. Swiping is disabled, so pages
 * change only through onPageDone and the back button. onPageDone moves one page forward. After the
 * last page it marks onboarding complete, opens BrowserActivity and finishes. Back finishes the
 * activity from the first page and otherwise steps back one page. The layout manager is rebuilt
 * before the adapter is built from the same view model.
 */
package com.galtevex.app.onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.techlastudio.bfbrowser.R
import app.pages.PagesPagerAdapter
import app.pages.PagesViewModel
import com.galtevex.app.browser.BrowserActivity
import com.galtevex.app.onboarding.ui.page.viewpager.SwipeRestrictingViewPager

class OnboardingActivity : BaseActivity() {

    /**
     * Created on first access through ViewModelSupplier, which uses this activity's plugin-backed
     * factory, so the instance is scoped to this activity.
     */
    private val viewModel by lazy(ViewModelSupplier(this))
    private lateinit var viewPageAdapter: PagesPagerAdapter

    /** The layout's pager of pages. */
    private val viewPager by lazy { findViewById<SwipeRestrictingViewPager>(R.id.viewPager) }

    /** The ViewModels this screen asks for by default come from the app's ViewModel-factory plugins. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory()

    private class ViewModelSupplier(private val activity: BaseActivity) : () -> PagesViewModel {
        override operator fun invoke(): PagesViewModel {
            val viewModelProvider = ViewModelProvider(activity, activity.defaultViewModelProviderFactory)
            return viewModelProvider[PagesViewModel::class.java]
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, designedForActionbar = true)
        setContentView(R.layout.activity_onboarding)
        viewModel.layoutManager.rebuild()
        viewPageAdapter = PagesPagerAdapter(supportFragmentManager, viewModel)
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = viewPageAdapter
        viewPager.swipingEnabled = false
    }

    override fun onBackPressed() {
        val currentItem = viewPager.currentItem
        if (currentItem == 0) {
            finish()
        } else {
            viewPager.setCurrentItem(currentItem - 1, true)
        }
    }

    /**
     * A page is done with: the next page shows; after the last one onboarding is done, and the
     * browser opens in its place.
     */
    fun onPageDone() {
        // Stops a late call from completing onboarding again and launching a second browser.
        if (isFinishing) return
        val next = viewPager.currentItem + 1
        // For example, with 3 pages on index 2, next is 3 and fails the check, so onboarding
        // completes.
        if (next < viewPageAdapter.count) {
            viewPager.setCurrentItem(next, true)
            return
        }
        viewModel.userStage.completeOnboarding()
        startActivity(Intent(this, BrowserActivity::class.java))
        finish()
    }
}
