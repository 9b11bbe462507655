/*
 * Drives FeedbackActivity through its screens and reads the form post that the replacement server
 * records in its log file. setUp counts the lines already logged, and awaitFeedbackPost searches
 * only later lines for a post to /feedback. It waits in real time while moving the looper clock,
 * then parses the URL-encoded body into a sorted map for comparison. pickReason lays out the
 * reasons list by hand so its rows exist as children it can tap.
 */
package feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.techlastudio.bfbrowser.R;
import host.Device;
import host.ReplacementServerProcess;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Feedback: a reason picked on the screen reaches the replacement server with its rating and comment. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The server's log of posts, one line each: host, path and body separated by spaces.
     */
    private static final Path POSTED = Paths.get("target/stubs/posted.log");

    private ActivityController<FeedbackActivity> controller;
    private FeedbackActivity activity;
    /**
     * The log grows across tests, so only lines after this count belong to this test.
     */
    private int postedBefore;

    @Before
    public void setUp() throws Exception {
        ReplacementServerProcess.start();
        Device.createProviders();
        // Counted before the activity starts, so no post of this test can be missed.
        postedBefore = posted().size();
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aPositiveReasonIsSentAtOnce() throws Exception {
        click(R.id.positiveFeedbackButton);
        assertEquals("What do you like most?", ((TextView) activity.findViewById(R.id.feedbackQuestion)).getText().toString());
        pickReason("It is fast");
        assertTrue(activity.isFinishing());
        // Map equality compares entries, so the TreeMap from form matches Map.of whatever the
        // order.
        assertEquals(Map.of("itemId", "fast", "rating", "positive"), awaitFeedbackPost());
    }

    @Test
    public void aNegativeReasonIsSentWithItsCommentAndEmail() throws Exception {
        click(R.id.negativeFeedbackButton);
        pickReason("It is too slow");
        // After a negative reason is picked, the question shows that reason.
        assertEquals("It is too slow", ((TextView) activity.findViewById(R.id.feedbackQuestion)).getText().toString());
        ((EditText) activity.findViewById(R.id.openEndedFeedback)).setText("Pages take ages & more");
        ((EditText) activity.findViewById(R.id.contactEmail)).setText("me@example.com");
        click(R.id.submitFeedbackButton);
        assertTrue(activity.isFinishing());
        // The "&" in the comment is URL-encoded in the body and decoded by form, so it does not
        // split the field.
        assertEquals(Map.of("itemId", "too_slow", "rating", "negative", "comment", "Pages take ages & more",
                "email", "me@example.com"), awaitFeedbackPost());
    }

    @Test
    public void anEmptyCommentIsSentEmpty() throws Exception {
        click(R.id.negativeFeedbackButton);
        pickReason("Something else");
        click(R.id.submitFeedbackButton);
        // Empty fields are still posted, and decode to "".
        assertEquals(Map.of("itemId", "other", "rating", "negative", "comment", "", "email", ""), awaitFeedbackPost());
    }

    /**
     * Idles after the click so the handlers' posted work runs.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the shown reasons that reads text. */
    private void pickReason(String text) {
        RecyclerView list = activity.findViewById(R.id.feedbackReasons);
        // Without measure and layout the RecyclerView creates no child rows; 480 px wide exactly,
        // at most 800 px tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is expected to be a TextView.
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no reason row reads " + text);
    }

    /** The form fields of the first feedback post recorded since the test started. */
    private Map<String, String> awaitFeedbackPost() throws Exception {
        // A 10 s real-time cap for the post to reach the log.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            List<String> lines = posted();
            for (String line : lines.subList(postedBefore, lines.size())) {
                // A limit of 3 keeps any spaces inside the body.
                String[] parts = line.split(" ", 3);
                if (parts[0].equals("repo.webapp.example") && parts[1].equals("/feedback")) {
                    // Lets the app handle the server's answer before the test asserts.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return form(parts.length > 2 ? parts[2] : "");
                }
            }
            // Moves the clock so the app's queued work runs, then sleeps for the server to write.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        throw new AssertionError("no feedback post recorded");
    }

    private static Map<String, String> form(String body) {
        // Sorted keys; a repeated key keeps its last value.
        Map<String, String> fields = new TreeMap<>();
        for (String pair : body.split("&")) {
            // The key ends at the first '=', so an '=' inside the value stays in it.
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static List<String> posted() throws IOException {
        // No file yet means no posts, so postedBefore starts at 0.
        return Files.exists(POSTED) ? Files.readAllLines(POSTED, StandardCharsets.UTF_8) : Collections.emptyList();
    }
}
