/*
 * Each test opens SplashScreenActivity, advances the main looper three seconds, and then checks a
 * dialog's text or which screen was started. Server state is set up beforehand through Screens:
 * offline, logged in, or app data changed on server().data. The tests that change the app version
 * or action depend on restoreVersion running after each test to put them back.
 */
package com.alvolia;

import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.server;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.startedScreen;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.activities.SplashScreenActivity;
import com.alvolia.ui.activities.WalkThroughScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

/** The start: the splash screen's paths. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Runs after every test and sets currentVersion back to 1 and action back to notifyUpdate,
     * because two tests below change these fields on server().data.
     */
    @After
    public void restoreVersion() {
        server().data.getAsJsonObject("app").addProperty("currentVersion", 1);
        server().data.getAsJsonObject("app").addProperty("action", "notifyUpdate");
    }

    private SplashScreenActivity splashAfterDelay() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // Three seconds of looper time lets the splash screen's delayed work run before the caller
        // checks the outcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void withoutNetworkItWarnsAndCloses() {
        Screens.offline();
        SplashScreenActivity splash = splashAfterDelay();
        // The splash has to do two things without a network: show the connection warning, and
        // finish itself.
        assertTrue(dialogText().contains("Please check your internet connection"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedOutGoesToTheWalkthrough() {
        SplashScreenActivity splash = splashAfterDelay();
        assertTrue(startedScreen(WalkThroughScreens.class));
        // WalkThroughScreens is created here directly, not taken from the splash's started intent,
        // so that its views can be checked.
        WalkThroughScreens walkthrough = start(WalkThroughScreens.class);
        View decor = walkthrough.getWindow().getDecorView();
        // Polls until Picasso has put a drawable into img_change, so the sizes measured below
        // reflect a loaded picture.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso hands images on in batches
            return ((android.widget.ImageView) decor.findViewById(R.id.img_change)).getDrawable() != null;
        });
        // Measures and lays out the decor at exactly 1080x1920 so the heights below are real
        // numbers; views that are never laid out report zero height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View picture = decor.findViewById(R.id.img_change);
        // The picture must be taller than its top padding, leaving some room for the image itself.
        assertTrue(picture.getHeight() > picture.getPaddingTop());
        android.widget.TextView text = decor.findViewById(R.id.text_change);
        // The text must be at least one line tall and must end inside the view pager, meaning it
        // is neither collapsed nor pushed off the bottom.
        assertTrue(text.getHeight() >= text.getLineHeight() && text.getBottom() <= decor.findViewById(R.id.view_pager).getHeight());
    }

    @Test
    public void loggedInAndUpToDateOpensTheStudents() {
        Screens.logIn("asha@example.com", "secret123");
        SplashScreenActivity splash = splashAfterDelay();
        // Only reaching MainActivity is checked; no dialog is expected when the versions match.
        waitUntil(() -> startedScreen(MainActivity.class));
    }

    @Test
    public void anOlderAppIsOfferedTheUpdateAndLater() {
        // Raising the server's currentVersion to 2 is what makes the splash's version check report
        // an update in this test.
        server().data.getAsJsonObject("app").addProperty("currentVersion", 2);
        Screens.logIn("asha@example.com", "secret123");
        SplashScreenActivity splash = splashAfterDelay();
        waitUntil(() -> dialogText().contains("Update"));
        assertTrue(dialogText().contains("Later"));
        // Clicking the dialog's later_tv and then idling the looper lets the splash carry on to
        // MainActivity.
        View later = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.later_tv);
        later.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedScreen(MainActivity.class));
    }

    @Test
    public void aForcedUpdateOffersNoLater() {
        server().data.getAsJsonObject("app").addProperty("currentVersion", 2);
        // With action forceUpdate, the dialog must still offer Update but must drop the Later
        // choice.
        server().data.getAsJsonObject("app").addProperty("action", "forceUpdate");
        Screens.logIn("asha@example.com", "secret123");
        splashAfterDelay();
        waitUntil(() -> dialogText().contains("Update"));
        // Works the same as assertFalse: it fails if Later appears anywhere in the dialog text.
        assertEquals(false, dialogText().contains("Later"));
    }
}
