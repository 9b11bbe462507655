package ea;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.techlastudio.bfbrowser.R;

import app.browser.events.BrowserDialogListener;

/**
 * The theme choice dialog: the themes as a single-choice list, and OK, which confirms the choice to
 * the listener (BrowserDialogListener). Picking a row reports it (onSelect, through
 * ListenerInvokerC). The settings screen shows it.
 */
public final class ThemeFragment extends DialogFragment {
    public static final int COMPANION = 0;
    public static final String KEY_SELECTED_ID = "selectedId";

    public Listener listener;
    private int selectedId;

    public interface Listener {
        void onSelect(int selectedId);

        void onConfirmed(Context context);
    }

    public static ThemeFragment newInstance(int selectedId) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_SELECTED_ID, selectedId);
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public int getSelectedId() {
        return selectedId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        selectedId = requireArguments().getInt(KEY_SELECTED_ID);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.themeTitle)
                .setSingleChoiceItems(R.array.themes, selectedId, (dialog, which) -> {
                    selectedId = which;
                    new ListenerInvokerC(this).invoke();
                })
                .setPositiveButton(android.R.string.ok, new BrowserDialogListener(1, this))
                .create();
    }
}
