package ea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import host.Device;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The choice dialogs (C1): the settings dialog reports a checked option and confirms it, the list
 * dialog reports the tapped item, the theme dialog reports a picked theme and confirms it. Nothing in
 * the app shows them: they are shown here over the onboarding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {
    private static final String[] OPTIONS = {"Light", "Dark", "System"};

    private ActivityController<OnboardingActivity> controller;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        Device.createProviders();
        controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsDialogReportsTheCheckedOptionAndConfirmsIt() {
        SettingsFragment settings = SettingsFragment.newInstance("Theme", OPTIONS, 0);
        settings.listener = new SettingsFragment.Listener() {
            @Override
            public void onConfirm(int selectedId) {
                heard.add("confirm " + selectedId);
            }

            @Override
            public void onChange(int selectedId) {
                heard.add("change " + selectedId);
            }
        };
        settings.show(controller.get().getSupportFragmentManager(), "settings");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) settings.requireDialog();
        tap(dialog.getListView(), 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("change 2", "confirm 2"), heard);
        assertFalse(settings.isAdded());
    }

    @Test
    public void theThemeDialogReportsThePickedThemeAndConfirmsIt() {
        ThemeFragment theme = ThemeFragment.newInstance(0);
        theme.listener = new ThemeFragment.Listener() {
            @Override
            public void onSelect(int selectedId) {
                heard.add("select " + selectedId);
            }

            @Override
            public void onConfirmed(android.content.Context context) {
                heard.add("confirmed " + theme.getSelectedId() + (context != null ? " with context" : ""));
            }
        };
        theme.show(controller.get().getSupportFragmentManager(), "theme");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) theme.requireDialog();
        tap(dialog.getListView(), 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("select 1", "confirmed 1 with context"), heard);
        assertFalse(theme.isAdded());
    }

    @Test
    public void theListDialogReportsTheTappedItemAndCloses() {
        ParentFragment parent = ParentFragment.newInstance("Open with", OPTIONS);
        parent.listener = selectedId -> heard.add("selected " + selectedId);
        parent.show(controller.get().getSupportFragmentManager(), "parent");
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) parent.requireDialog()).getListView(), 1);
        assertEquals(List.of("selected 1"), heard);
        assertFalse(parent.isAdded());
    }
}
