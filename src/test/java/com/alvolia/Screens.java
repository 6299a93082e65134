package com.alvolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.config.App;
import com.alvolia.server.SchoolServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the running server, waiting for the app's network answers, typing, and
 * reading what a screen or dialog shows.
 */
public final class Screens {

    private Screens() {
    }

    public static SchoolServer server() {
        try {
            return SchoolServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread until the condition holds: answers from the server arrive on it. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, () -> "");
    }

    /** As above; on timing out, the failure tells what was shown instead. */
    public static void waitUntil(BooleanSupplier condition, java.util.function.Supplier<String> shown) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) throw new AssertionError("timed out waiting; shown: " + shown.get());
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(App.getAppContext(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alvolia.com.squareup.picasso");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    private static final List<Intent> startedIntents = new ArrayList<>();
    private static Application startedBy;

    /** The last intent that started this screen in this test, or null. */
    public static Intent started(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        if (app != startedBy) {
            startedIntents.clear();
            startedBy = app;
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) startedIntents.add(next);
        for (int i = startedIntents.size() - 1; i >= 0; i--) {
            Intent intent = startedIntents.get(i);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    /** The last intent started in this test, or null. */
    public static Intent lastStarted() {
        started(Object.class);
        return startedIntents.isEmpty() ? null : startedIntents.get(startedIntents.size() - 1);
    }

    /** Forgets the screens started so far in this test. */
    public static void forgetStarted() {
        started(Object.class);
        startedIntents.clear();
    }

    public static boolean startedScreen(Class<?> screen) {
        return started(screen) != null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the dialog shown last, or "" when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        return texts(dialog.getWindow().getDecorView());
    }

    /** The last dialog of this kind that was shown in this test. */
    public static <T extends Dialog> T shownDialog(Class<T> kind) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog)) found = kind.cast(dialog);
        }
        return found;
    }

    /** Whether a dialog showing now has this text. */
    public static boolean anyDialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The row's view at this position, after laying the list out. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        for (int tries = 0; tries < 5; tries++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) return holder.itemView;
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row " + position);
    }

    /** Takes the device off the network for the rest of the test. */
    public static void offline() {
        shadowOf((android.net.ConnectivityManager) App.getAppContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The java.util.Timer threads running now. */
    public static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    /** The screen's options menu, created and prepared as the action bar does. */
    public static android.view.Menu preparedMenu(Activity activity) {
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    /** Logs in through the log-in screen and waits for it to open MainActivity. */
    public static void logIn(String email, String password) {
        App.getAppPreference().saveString("is_logged_in", "");
        com.alvolia.ui.activities.LoginActivity login = start(com.alvolia.ui.activities.LoginActivity.class);
        type(login, R.id.ctv_email, email);
        type(login, R.id.ctv_password, password);
        click(login, R.id.dx_login);
        waitUntil(() -> "true".equals(App.getAppPreference().getSavedString("is_logged_in", "")));
        forgetStarted();
    }

    /** Registers a new user through the register screen, logged in, and returns its email. */
    public static String registerNewUser(String phone) {
        String email = "parent-" + java.util.UUID.randomUUID() + "@example.com";
        com.alvolia.ui.activities.RegisterActivity register = start(com.alvolia.ui.activities.RegisterActivity.class);
        type(register, R.id.ctv_name, "Ravi Kumar");
        type(register, R.id.ctv_email, email);
        type(register, R.id.ctv_phone, phone);
        type(register, R.id.ctv_password, "pass1234");
        forgetStarted();
        click(register, R.id.dx_register);
        waitUntil(() -> startedScreen(com.alvolia.ui.activities.MainActivity.class));
        return email;
    }

    /** Registers a new user, logged in, with these students (entity, number) linked in this mode. */
    public static void newUser(String mode, String... entityAndNumber) {
        registerNewUser(String.valueOf(7_000_000_000L + (long) (Math.random() * 999_999_999L)));
        forgetStarted();
        for (int i = 0; i < entityAndNumber.length; i += 2) {
            com.google.gson.JsonObject link = new com.google.gson.JsonObject();
            link.addProperty("entity", entityAndNumber[i]);
            link.addProperty("enrollmentNumber", entityAndNumber[i + 1]);
            link.addProperty("mode", mode);
            SchoolServerData.user(App.getAppPreference().getSavedString("_id", "")).getAsJsonArray("students").add(link);
        }
    }
}
