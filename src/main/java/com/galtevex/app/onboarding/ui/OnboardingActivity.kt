package com.galtevex.app.onboarding.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.techlastudio.bfbrowser.R
import kotlinx.android.synthetic.main.activity_onboarding.viewPager
import app.pages.PagesPagerAdapter
import app.pages.PagesViewModel

class OnboardingActivity : BaseActivity() {

    /**
     * The ViewModel is built on first access, after the activity is attached. Going through
     * ViewModelProvider ties it to this activity's ViewModelStore.
     */
    private val viewModel by lazy(ViewModelSupplier(this))
    private lateinit var viewPageAdapter: PagesPagerAdapter

    private class ViewModelSupplier(private val activity: BaseActivity) : kotlin.jvm.functions.Function0<PagesViewModel> {
        override operator fun invoke(): PagesViewModel {
            val viewModelProvider = ViewModelProvider(activity, activity.defaultViewModelProviderFactory)
            return viewModelProvider[PagesViewModel::class.java]
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState, designedForActionbar = true)
        setContentView(R.layout.activity_onboarding)
        viewModel.state.throwIfInitialized()
        // The adapter takes the ViewModel, so the ViewModel exists before the pager has its
        // adapter.
        viewPageAdapter = PagesPagerAdapter(supportFragmentManager, viewModel)
        // Keeps one page on each side of the current one alive.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = viewPageAdapter
        // With swiping off, pages change only through code such as onBackPressed.
        viewPager.swipingEnabled = false
    }

    override fun onBackPressed() {
        val currentItem = viewPager.currentItem
        // On the first page, back closes onboarding. Otherwise it scrolls back one page.
        if (currentItem == 0) {
            finish()
        } else {
            viewPager.setCurrentItem(currentItem - 1, true)
        }
    }
}
