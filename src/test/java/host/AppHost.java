package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import com.galtevex.app.browser.BrowserActivity;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import com.galtevex.app.splash.SplashActivity;
import com.techlastudio.bfbrowser.R;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host: runs the app under Robolectric from its launcher activity through the real
 * Application, as a device would, on to the browser (on a first start through onboarding, whose
 * page buttons it presses as a user would). Not a test; the README's start command runs it
 * (-Dhost.server=off runs it with the replacement server stopped).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        if ("off".equals(System.getProperty("host.server"))) {
            ReplacementServerProcess.stop();
        } else {
            ReplacementServerProcess.start();
        }
        Device.createProviders();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        Activity shown = controller.get();
        System.out.println("[host] started " + shown.getClass().getName());
        Activity splash = shown;
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(cls, next).setup().visible();
                shown = controller.get();
                System.out.println("[host] started " + cls.getName());
            }
            if (shown != splash && !shown.isFinishing()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                break;
            }
        }
        if (shown instanceof OnboardingActivity) {
            controller = throughOnboarding((OnboardingActivity) shown, controller);
            shown = controller.get();
        }
        if (shown instanceof BrowserActivity) {
            showBrowser((BrowserActivity) shown, controller);
        }
        String settings = PreferenceManager.getDefaultSharedPreferences(shown).getString("AD_SETTINGS", null);
        System.out.println("[host] ad settings stored: " + (settings != null));
        System.out.println("[host] toasts: " + (ShadowToast.shownToastCount() == 0 ? "none" : ShadowToast.getTextOfLatestToast()));
        System.out.println("[host] shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("[host] text: " + text);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screen saved: target/screen.png");
    }

    /**
     * Presses the shown onboarding page's button (the welcome page's Continue, the default-browser
     * page's) until the onboarding opens the browser, which it then starts. A page the default-browser
     * button opens (the system's browser choice) is left at once, as a user coming back would.
     */
    private static ActivityController<? extends Activity> throughOnboarding(OnboardingActivity onboarding,
            ActivityController<? extends Activity> controller) throws Exception {
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        for (int step = 0; step < 10; step++) {
            Intent next = shadowOf(onboarding).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, next).setup().visible();
                System.out.println("[host] started " + cls.getName());
                return started;
            }
            if (next != null) {
                System.out.println("[host] onboarding opened " + next.getDataString() + ": back to the onboarding");
                controller.pause().resume();
            } else {
                View button = onboarding.findViewById(pager.getCurrentItem() == 0 ? R.id.continueButton : R.id.launchSettingsButton);
                System.out.println("[host] onboarding page " + pager.getCurrentItem() + ": pressed " + ((TextView) button).getText());
                button.performClick();
            }
            settle(() -> false, 300);
        }
        throw new IllegalStateException("onboarding did not open the browser");
    }

    /**
     * The browser shows its selected tab; with -Dhost.url=URL it is then sent a VIEW intent for the
     * URL, as another app opening a link would, and shows it in a new tab.
     */
    private static void showBrowser(BrowserActivity browser, ActivityController<? extends Activity> controller) throws InterruptedException {
        String url = System.getProperty("host.url");
        settle(() -> browser.getCurrentTab() != null && browser.getCurrentTab().getView() != null, 10_000);
        if (url != null) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            settle(() -> browser.getCurrentTab() != null && browser.getCurrentTab().getView() != null
                    && url.equals(((TextView) browser.findViewById(R.id.omnibarTextInput)).getText().toString()), 10_000);
        }
        // The top sites and the ads arrive from the replacement server.
        settle(() -> false, 2_000);
        TextView omnibar = browser.findViewById(R.id.omnibarTextInput);
        System.out.println("[host] tab: " + (omnibar == null || omnibar.length() == 0 ? "new tab page" : omnibar.getText()));
    }

    /** Runs the main looper, in real time, until the condition holds or the time is up. */
    private static void settle(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
