package app.snackbar;

import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The bar's own steps that these listeners run. The content layout is reached the public way, as
 * the bar's view's only child; the steps BaseTransientBottomBar keeps to itself (package-private
 * or private, with no public form) are reached by reflection under their names in the library.
 */
final class BarInternals {
    private BarInternals() {
    }

    static SnackbarContentLayout content(BaseTransientBottomBar bar) {
        return (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
    }

    static void onViewShown(BaseTransientBottomBar bar) {
        invoke(bar, "onViewShown", new Class<?>[0]);
    }

    static void onViewHidden(BaseTransientBottomBar bar, int event) {
        invoke(bar, "onViewHidden", new Class<?>[] {int.class}, event);
    }

    static void updateMargins(BaseTransientBottomBar bar) {
        invoke(bar, "updateMargins", new Class<?>[0]);
    }

    /** Sets one of the bar's extra...MarginWindowInset fields. */
    static void setInset(BaseTransientBottomBar bar, String field, int value) {
        try {
            Field inset = BaseTransientBottomBar.class.getDeclaredField(field);
            inset.setAccessible(true);
            inset.setInt(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(BaseTransientBottomBar bar, String name, Class<?>[] types, Object... args) {
        try {
            Method method = BaseTransientBottomBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(bar, args);
        } catch (InvocationTargetException e) {
            // The step's own failure goes on as it is.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
