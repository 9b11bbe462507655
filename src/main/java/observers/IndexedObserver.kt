package observers

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.Observer
import appicon.ChangeIconViewModel
import com.galtevex.app.icon.ui.ChangeIconActivity
import com.galtevex.app.location.ui.LocationPermissionsActivity
import com.techlastudio.bfbrowser.R
import history.HistoryViewModel
import historydb.History
import location.LocationPermissionEntity
import permissions.LocationPermissionsViewModel

/** The observer of the change-icon screen's state, under the name that screen gives it. */
typealias StateObserver = IndexedObserver

/** The observer of the location permissions screen's list, under the name that screen gives it. */
typealias PermissionsObserver = IndexedObserver

/**
 * The screens' LiveData observers in one class: owner is the screen or view model that observes,
 * kind which of its values this is.
 * - HistoryViewModel, 4: the stored histories, made the history screen's view state.
 * - ChangeIconActivity, 3: the icons' view state, shown in the grid; 2: a tapped icon, selected.
 * - LocationPermissionsActivity, 4: the sites with a stored permission, listed; 2: a command
 *   shown as the screen's dialog.
 */
class IndexedObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (owner) {
            is HistoryViewModel -> {
                val histories = value as List<History>
                owner.viewState.value = HistoryViewModel.ViewState(histories.isNotEmpty(), histories.isNotEmpty(), histories)
            }
            is ChangeIconActivity -> when (kind) {
                3 -> owner.adapter.notifyChanges((value as ChangeIconViewModel.ViewState).appIcons)
                else -> (value as? ChangeIconViewModel.Event.SelectIcon)?.let { owner.viewModel.selectIcon(it.item) }
            }
            is LocationPermissionsActivity -> when (kind) {
                4 -> owner.adapter.updatePermissions(value as List<LocationPermissionEntity>)
                else -> if (value is LocationPermissionsViewModel.Command.ShowSystemLocationSettings) {
                    owner.dialog = showSystemLocationSettingsDialog(owner)
                }
            }
        }
    }

    /** Offers the system settings where the app is given the device's location. */
    private fun showSystemLocationSettingsDialog(activity: LocationPermissionsActivity): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(R.string.location_permissions_settings_message)
            .setPositiveButton(R.string.location_permissions_open_settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.location_permissions_cancel, null)
            .show()
}
