package permissions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import history.ActionClickListener
import com.techlastudio.bfbrowser.R

/**
 * Shown over the browser when a site asks for the device's location: names the site, and its
 * always-allow action stores the site's permission through the view model. Cancelled, it tells its
 * parent fragment, a SitePermissionDialogListener.
 */
class SitePermissionDialog : DialogFragment() {

    /** The fragment that shows this dialog: answers the site no when the user cancels it. */
    interface SitePermissionDialogListener {
        fun onSitePermissionCancelled()
    }

    /** The host activity's location permissions view model, from its ViewModel-factory plugins. */
    val viewModel: LocationPermissionsViewModel by lazy {
        val activity = requireActivity() as BaseActivity
        ViewModelProvider(activity, activity.viewModelFactory()).get(LocationPermissionsViewModel::class.java)
    }

    /** The site that asks, as its origin url. */
    val origin: String get() = requireArguments().getString(KEY_ORIGIN, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_site_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.sitePermissionDialogTitle).text = getString(R.string.site_permission_title, origin)
        view.findViewById<TextView>(R.id.sitePermissionDialogSubtitle).text = origin
        view.findViewById<View>(R.id.siteAllowAlwaysLocationPermission).setOnClickListener(ActionClickListener(1, this, origin))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? SitePermissionDialogListener)?.onSitePermissionCancelled()
    }

    companion object {
        const val STATE_ID = 0
        private const val KEY_ORIGIN = "KEY_ORIGIN"

        @JvmStatic
        fun newInstance(origin: String): SitePermissionDialog =
            SitePermissionDialog().apply { arguments = Bundle().apply { putString(KEY_ORIGIN, origin) } }
    }
}
