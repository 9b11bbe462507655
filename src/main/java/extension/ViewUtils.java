package extension;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small view helpers the screens share.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hidden, keeping its space in the layout. */
    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Hidden, taking no space in the layout. */
    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** Stops any animation on the view and puts its alpha and scale back at rest. */
    public static void reset(View view) {
        view.clearAnimation();
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /** Hides the soft keyboard the edit text brought up, and takes the focus from it. */
    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }
}
