/*
 * newInstance puts the title, options and first checked position in the arguments; onCreateDialog
 * builds the single-choice list from them, and each tap updates selectedId, then calls
 * ListenerInvokerB. selectedId also goes into the saved state.
 */
package ea

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A settings choice dialog: one of its options is checked; a tap on one reports the change to the
 * listener (ListenerInvokerB), its button confirms the checked one (DialogClickListener).
 */
class SettingsFragment : DialogFragment() {

    interface Listener {
        fun onConfirm(selectedId: Int)

        fun onChange(selectedId: Int)
    }

    lateinit var listener: Listener

    /** The checked option's position. */
    var selectedId = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // The saved position wins over the argument: opened with 2 checked and changed to 0, a
        // recreated dialog checks 0.
        selectedId = savedInstanceState?.getInt(KEY_SELECTED) ?: arguments.getInt(KEY_SELECTED)
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(KEY_TITLE))
            .setSingleChoiceItems(arguments.getStringArray(KEY_OPTIONS), selectedId) { _, which ->
                selectedId = which
                // selectedId already holds the new position when ListenerInvokerB runs.
                ListenerInvokerB(this).invoke()
            }
            .setPositiveButton(android.R.string.ok, DialogClickListener(this))
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the checked position that onCreateDialog reads back on recreation.
        outState.putInt(KEY_SELECTED, selectedId)
    }

    companion object {
        const val RESULT_CODE = 0
        const val KEY_TITLE = "title"
        const val KEY_OPTIONS = "options"
        const val KEY_SELECTED = "selected"

        @JvmStatic
        fun newInstance(title: String, options: Array<String>, selectedId: Int) = SettingsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putStringArray(KEY_OPTIONS, options)
                putInt(KEY_SELECTED, selectedId)
            }
        }
    }
}
