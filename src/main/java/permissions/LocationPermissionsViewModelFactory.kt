/*
 * A plugin of the ViewModel factory. It builds LocationPermissionsViewModel only for a class that
 * matches it, and returns null for any other class. The view model's dependencies are fetched from
 * their providers on each create call.
 */
package permissions

import androidx.lifecycle.ViewModel
import app.dispatch.Dispatchers
import javax.inject.Provider
import locationpermissions.LocationPermissionsRepository
import viewmodel.ViewModelProviderFactory

/** The ViewModel-factory plugin that builds LocationPermissionsViewModel; null for other classes. */
class LocationPermissionsViewModelFactory(
    private val repository: Provider<LocationPermissionsRepository>,
    private val dispatchers: Provider<Dispatchers>
) : ViewModelProviderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T? =
        if (modelClass.isAssignableFrom(LocationPermissionsViewModel::class.java)) {
            // The check above guarantees the requested class can hold this view model, so the
            // unchecked cast to T holds.
            LocationPermissionsViewModel(repository.get(), dispatchers.get()) as T
        } else {
            null
        }
}
