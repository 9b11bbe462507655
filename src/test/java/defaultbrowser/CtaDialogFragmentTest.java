/*
 * Hosts CtaDialogFragment in an OnboardingActivity for its fragment manager, then steps the main
 * looper clock in small slices to check the timing of the dialog. The text must stay empty until
 * typingStarted turns true, and by then the container's alpha is 1. After 100 ms only part of the
 * text has appeared, and after a further second all of it has, with the HTML tags applied rather
 * than typed. Clicking the primary button removes the fragment.
 */
package defaultbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.galtevex.app.global.view.TypeAnimationTextView;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import com.techlastudio.bfbrowser.R;
import host.Device;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The CTA dialog: its container fades in, its HTML text types out, its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class CtaDialogFragmentTest {
    private ActivityController<OnboardingActivity> controller;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Device.createProviders();
        // createProviders first, so the activity's startup initialisers run in this test's
        // Application.
        controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void theDialogTextTypesOutAfterTheFadeInAndItsButtonClosesIt() {
        CtaDialogFragment cta = new CtaDialogFragment();
        // Set before show, since the fragment types this text.
        cta.dialogText = "Browse <b>privately</b>";
        cta.show(controller.get().getSupportFragmentManager(), "cta");
        // Runs the show transaction so the fragment's views exist.
        shadowOf(Looper.getMainLooper()).idle();
        TypeAnimationTextView text = (TypeAnimationTextView) cta.findView(R.id.dialogTextCta);
        // Up to 1000 ms in 10 ms steps; at each step before typing starts, the text must still be
        // empty.
        for (int waited = 0; !cta.typingStarted && waited < 1000; waited += 10) {
            assertEquals("", text.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(cta.typingStarted);
        assertEquals(1.0f, cta.findView(R.id.daxCtaContainer).getAlpha(), 0.0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String typed = text.getText().toString();
        // Partly typed: longer than 0 and shorter than the 16 characters of the plain text.
        assertTrue(typed, typed.length() > 0 && typed.length() < "Browse privately".length());
        assertTrue("Browse privately".startsWith(typed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The <b> tags are rendered, not typed, so the full text has no markup.
        assertEquals("Browse privately", text.getText().toString());

        cta.findView(R.id.primaryCta).performClick();
        // Runs the dismissal so isAdded reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cta.isAdded());
    }
}
