/*
 * Routes a dialog button click by kind: 0 dismisses an ExitDialog, and any other kind dismisses a
 * SystemLocationPermissionDialog and then confirms to its parent fragment.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import location.SystemLocationPermissionDialog

class DialogClickListener(val fragment: DialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (fragment as ExitDialog).dismiss()

            else -> {
                // The casts are not checked against kind, so a fragment of the wrong type throws
                // ClassCastException.
                val dialog = fragment as SystemLocationPermissionDialog
                dialog.dismiss()
                // The hosting fragment is expected to implement the dialog's listener.
                (dialog.parentFragment as SystemLocationPermissionDialog.SystemLocationPermissionDialogListener).onConfirm()
            }
        }
    }
}
