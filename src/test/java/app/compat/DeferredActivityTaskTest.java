package app.compat;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import com.galtevex.app.browser.omnibar.KeyboardAwareEditText;
import com.techlastudio.bfbrowser.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deferred task's own kind (the others are merged library code): nothing in the app posts it, so it is run here on an omnibar field. */
@RunWith(RobolectricTestRunner.class)
public class DeferredActivityTaskTest {

    @Test
    public void itsDefaultKindSelectsAllOfTheOmnibarsText() {
        KeyboardAwareEditText omnibar = new KeyboardAwareEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        omnibar.setText("https://one.example/");
        omnibar.setSelection(3);
        new DeferredActivityTask(omnibar, 4).run();
        assertEquals(0, omnibar.getSelectionStart());
        assertEquals(omnibar.length(), omnibar.getSelectionEnd());
    }
}
