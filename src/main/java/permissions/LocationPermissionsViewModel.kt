package permissions

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.Dispatchers
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import location.LocationPermissionEntity
import locationpermissions.LocationPermissionsRepository
import permissionstate.PermissionDecision
import sitepermissions.SitePermission

/**
 * Backs the site location permissions screen and the dialog in which a site asks for the device's
 * location: the sites with a stored permission, whether the app itself has the device's location,
 * and the changes, stored through the repository.
 */
class LocationPermissionsViewModel(
    private val repository: LocationPermissionsRepository,
    private val dispatchers: Dispatchers
) : ViewModel() {

    data class ViewState(val isDeviceLocationEnabled: Boolean = false)

    /** What the screen shows in a dialog. */
    sealed class Command {
        /** The app has no location permission: offer the system settings where it is given. */
        object ShowSystemLocationSettings : Command()
    }

    val sitePermissions: LiveData<List<LocationPermissionEntity>> = repository.getLocationPermissionsAsync()
    val state = MutableLiveData(ViewState())
    val events = SingleLiveEvent<Command>()

    /** Stores the site's new permission; origin is the site's domain as the list shows it. */
    fun onPermissionChanged(origin: String, permission: SitePermission) {
        viewModelScope.launch(dispatchers.io()) {
            repository.savePermission(origin, permission)
        }
    }

    /** The user taps the notice that the app has no location permission. */
    fun onSystemLocationNoticeClicked() {
        events.value = Command.ShowSystemLocationSettings
    }

    /** The site at origin (a url or a domain) gets the permission the user decided on. */
    fun setPermission(origin: String, decision: PermissionDecision) {
        onPermissionChanged(Uri.parse(origin).host ?: origin, decision.sitePermission)
    }
}
