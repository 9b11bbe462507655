package permissions

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.techlastudio.bfbrowser.R
import favicon.FaviconManager
import location.LocationPermissionEntity
import sitepermissions.SitePermission

/**
 * A site of the location permissions list: its favicon, domain and the switch that allows it the
 * device's location (on) or denies it (off).
 */
class PermissionViewHolder(itemView: View, private val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** Told when the user switches a site's permission. */
    interface Listener {
        fun onPermissionChanged(origin: String, permission: SitePermission)
    }

    private val favicon: ImageView = itemView.findViewById(R.id.locationPermissionEntryFavicon)
    private val domain: TextView = itemView.findViewById(R.id.locationPermissionEntryDomain)
    private val toggle: CompoundButton = itemView.findViewById(R.id.locationPermissionEntryToggle)

    fun bind(entity: LocationPermissionEntity, faviconManager: FaviconManager) {
        domain.text = entity.domain
        faviconManager.loadFavicon(entity.domain, favicon)
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = entity.permission == SitePermission.ALLOW_ALWAYS.value
        toggle.setOnCheckedChangeListener { _, checked ->
            listener.onPermissionChanged(entity.domain, if (checked) SitePermission.ALLOW_ALWAYS else SitePermission.DENY_ALWAYS)
        }
    }
}
