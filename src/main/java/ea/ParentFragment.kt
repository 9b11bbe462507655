/*
 * The dialog's title and items come from the bundle that newInstance builds; a tap stores the
 * item's position in selectedId before ListenerInvokerA runs.
 */
package ea

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A list dialog: a tap on an item selects it, tells the listener (ListenerInvokerA) and closes the
 * dialog.
 */
class ParentFragment : DialogFragment() {

    interface Listener {
        fun onItemSelected(selectedId: Int)
    }

    /**
     * Must be set before an item is tapped; reading a lateinit earlier throws.
     */
    lateinit var listener: Listener

    /** The selected item's position. */
    var selectedId = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(KEY_TITLE))
            .setItems(arguments.getStringArray(KEY_OPTIONS)) { _, which ->
                selectedId = which
                ListenerInvokerA(this).invoke()
            }
            .create()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_OPTIONS = "options"

        @JvmStatic
        fun newInstance(title: String, options: Array<String>) = ParentFragment().apply {
            // Kept in the arguments, the title and items come back when the fragment is recreated.
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putStringArray(KEY_OPTIONS, options)
            }
        }
    }
}
