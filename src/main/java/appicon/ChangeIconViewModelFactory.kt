/*
 * BaseActivity's viewModelFactory tries each plugin in turn and takes the first non-null result,
 * so returning null here passes the request on.
 */
package appicon

import androidx.lifecycle.ViewModel
import icons.AppIconModifier
import icons.AppIconPreferences
import javax.inject.Provider
import tracking.Pixel
import viewmodel.ViewModelProviderFactory

/** The ViewModel-factory plugin that builds ChangeIconViewModel; null for other classes. */
class ChangeIconViewModelFactory(
    private val preferences: Provider<AppIconPreferences>,
    private val pixel: Provider<Pixel>,
    private val appIconModifier: Provider<AppIconModifier>
) : ViewModelProviderFactory {

    /**
     * isAssignableFrom holds for ChangeIconViewModel and its supertypes, so the cast to T holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T? =
        if (modelClass.isAssignableFrom(ChangeIconViewModel::class.java)) {
            ChangeIconViewModel(preferences.get(), pixel.get(), appIconModifier.get()) as T
        } else {
            null
        }
}
