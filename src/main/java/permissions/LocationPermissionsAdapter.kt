/*
 * Lists a header row at position 0 and one row per stored site permission after it. The header
 * shows the notice when the view model's state says device location is off, and the empty hint
 * when the list is empty. The header reads the state only when it is bound. It is rebound when
 * updatePermissions calls notifyDataSetChanged, but this adapter does not rebind it when the state
 * alone changes.
 */
package permissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.techlastudio.bfbrowser.R
import favicon.FaviconManager
import location.LocationPermissionEntity

/**
 * The site location permissions list: a first row that says whether the app has the device's
 * location (a tap on its notice offers the system settings) and whether any site is listed, then
 * one row per site with a stored permission.
 */
class LocationPermissionsAdapter(
    private val viewModel: LocationPermissionsViewModel,
    private val listener: PermissionViewHolder.Listener,
    private val faviconManager: FaviconManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var permissions: List<LocationPermissionEntity> = emptyList()

    fun updatePermissions(permissions: List<LocationPermissionEntity>) {
        this.permissions = permissions
        // Rebinds every row, including the header, so the empty hint follows the new list.
        notifyDataSetChanged()
    }

    /**
     * The extra 1 is the header: 3 permissions give 4 rows, and an empty list still gives 1.
     */
    override fun getItemCount(): Int = permissions.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else SITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_location_permissions_header, parent, false))
        } else {
            PermissionViewHolder(inflater.inflate(R.layout.item_location_permission, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PermissionViewHolder) {
            // Site rows are shifted by the header: position 2 binds permissions[1].
            holder.bind(permissions[position - 1], faviconManager)
        } else {
            val notice = holder.itemView.findViewById<View>(R.id.locationPermissionsNoSystemPermission)
            // A state that is not yet set counts as location off, so the notice is shown.
            val deviceLocationEnabled = viewModel.state.value?.isDeviceLocationEnabled == true
            notice.visibility = if (deviceLocationEnabled) View.GONE else View.VISIBLE
            notice.setOnClickListener { viewModel.onSystemLocationNoticeClicked() }
            holder.itemView.findViewById<View>(R.id.locationPermissionsEmptyHint).visibility =
                if (permissions.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private companion object {
        const val HEADER = 0
        const val SITE = 1
    }
}
