/*
 * Dialog button handler that reads the title and URL typed into two text fields, passes them with
 * the bookmark id from the fragment's arguments to the fragment's listener, and then hides the
 * keyboard.
 */
package app.bookmark.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import extension.ViewUtils;

import ve.i_2;

public final class BookmarkDialogClickListener implements DialogInterface.OnClickListener {
    public final BookmarkDialogFragment fragment;
    public final EditText titleInput;
    public final EditText urlInput;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BookmarkDialogFragment fragment = this.fragment;
        EditText titleInput = this.titleInput;
        EditText urlInput = this.urlInput;
        int classInit = BookmarkDialogFragment.CLASS_INIT;
        i_2.f(fragment, "this$0");
        i_2.f(titleInput, "$titleInput");
        i_2.f(urlInput, "$urlInput");
        BookmarkDialogFragment.Listener listener = fragment.listener;
        // Hand the edited title and URL to the listener together with the bookmark being edited
        if (listener != null) {
            // requireArguments throws when the fragment has no arguments, and getLong yields 0
            // when KEY_BOOKMARK_ID is absent.
            long bookmarkId = fragment.requireArguments().getLong("KEY_BOOKMARK_ID");
            listener.save(titleInput.getText().toString(), urlInput.getText().toString(), bookmarkId);
        }
        // Runs whether or not a listener is set, so the keyboard closes even when nothing is
        // saved.
        ViewUtils.hideKeyboard(titleInput);
    }

    public BookmarkDialogClickListener(BookmarkDialogFragment bookmarkDialogFragment, EditText titleInput, EditText urlInput) {
        this.fragment = bookmarkDialogFragment;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }
}
