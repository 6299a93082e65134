/*
 * Each pass of start() builds the activity named by the current intent, runs its main-looper work,
 * prints its texts, and hands its decor view to save(), which draws it into a PNG. The next pass
 * uses whatever activity that screen started. activityClass() turns the intent's component name
 * into the class Robolectric needs to build that activity.
 */
package com.alvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alvolia.config.App;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start, run as `mvn -q test -Dtest=StartApp`: starts the stand-in server, launches the
 * manifest's launcher activity, lets the splash delay pass and follows each activity started,
 * printing each screen's class and visible texts and saving it as target/screens/N-Screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        System.out.println("School server: " + Screens.server().apiUrl() + " and " + Screens.server().scholarUrl());
        // PicassoProvider keeps the application context in its onCreate, which Picasso.get()
        // needs, so it is set up before any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alvolia.com.squareup.picasso");
        // If the package has no launcher activity this is null and the loop below never runs.
        Intent intent = App.getAppContext().getPackageManager().getLaunchIntentForPackage(App.getAppContext().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop stops when a screen starts no activity or after ten screens, so two screens
        // that keep starting each other cannot loop forever.
        for (int n = 1; intent != null && n <= 10; n++) {
            // setup() takes the activity through create, start, resume and visible, so its window
            // has a decor view to read and draw.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Advances the paused main looper's clock by four seconds, running any tasks posted
            // with delays up to that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Screens.waitUntil(() -> true);
            View root = activity.getWindow().getDecorView();
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name + "\n" + Screens.texts(root));
            // Files are numbered in the order the screens appeared: the second screen, of class
            // MainActivity, would be saved as 2-MainActivity.png.
            save(root, new File(dir, n + "-" + name + ".png"));
            // Takes the oldest activity this screen started from the shadow's queue; null ends the
            // loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked because Class.forName only returns Class<?>; an intent naming
            // a non-activity class would fail later, inside buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(View root, File file) throws IOException {
        // createBitmap rejects a zero width or height, so a view that was never laid out becomes a
        // 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
