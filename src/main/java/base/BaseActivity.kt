package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import viewmodel.ViewModelProviderFactory

/**
 * The screens' base: injection before onCreate, the toolbar as action bar, and one ViewModel
 * factory over the component's ViewModel-factory plugins.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The ViewModel-factory plugins, set by the component when setupActivity injects. */
    @JvmField
    var viewModelFactoryPlugins: Set<ViewModelProviderFactory> = emptySet()

    /**
     * Stands for super.onCreate in the screens' onCreate: injects this activity through the
     * application's injector, then runs AppCompatActivity.onCreate. The screens here draw their
     * own toolbar (setupToolbar), whatever designedForActionbar says.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setupActivity(savedInstanceState: Bundle?, designedForActionbar: Boolean = false) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    /** Builds a view model with the first plugin that knows its class. */
    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModelFactoryPlugins.firstNotNullOfOrNull { it.create(modelClass) }
                ?: throw IllegalArgumentException("No ViewModel factory plugin builds ${modelClass.name}")
    }
}
