package location

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialog.DialogClickListener
import com.techlastudio.bfbrowser.R

/**
 * Tells the user that the app has no location permission before the app asks Android for it. Its
 * parent fragment, a SystemLocationPermissionDialogListener, asks when the user confirms, and is told
 * when the user cancels.
 */
class SystemLocationPermissionDialog : DialogFragment() {

    /** The fragment that shows this dialog: asks Android for the permission on confirm. */
    interface SystemLocationPermissionDialogListener {
        fun onConfirm()

        /** The user cancelled the dialog (back, or a tap outside it). */
        fun onSystemLocationPermissionCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_system_location_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.allowLocationPermission).setOnClickListener(DialogClickListener(this, 1))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? SystemLocationPermissionDialogListener)?.onSystemLocationPermissionCancelled()
    }
}
