/*
 * Drives the log-in, registration, password and verification screens through Screens helpers
 * against the school server the runner starts, then checks what the app saved in preferences or
 * showed in a dialog. Answers arrive asynchronously on the main thread, so each test waits with
 * waitUntil for a started screen, a dialog text or a saved value before asserting. Preferences are
 * read as strings, so flags appear as "true" and "false".
 */
package com.alvolia;

import static com.alvolia.Screens.click;
import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.registerNewUser;
import static com.alvolia.Screens.server;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.startedScreen;
import static com.alvolia.Screens.type;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alvolia.config.App;
import com.alvolia.ui.activities.ChangePasswordActivity;
import com.alvolia.ui.activities.ForgotActivity;
import com.alvolia.ui.activities.LoginActivity;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.ui.activities.RegisterActivity;
import com.alvolia.ui.activities.UpdateLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, forgot password, mobile verification, change password, log out. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * Absent keys read as "", so asserting "" means the value was never saved or was cleared.
     */
    private static String pref(String key) {
        return App.getAppPreference().getSavedString(key, "");
    }

    @Test
    public void logInSavesTheUserAndOpensTheStudents() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ctv_email, "asha@example.com");
        type(login, R.id.ctv_password, "secret123");
        click(login, R.id.dx_login);
        waitUntil(() -> startedScreen(MainActivity.class));
        assertEquals("true", pref("is_logged_in"));
        assertFalse(pref("authorization_token").isEmpty());
        assertEquals("u1", pref("_id"));
        assertEquals("Asha Rao", pref("userName"));
        assertEquals("9800000001", pref("phone"));
        assertEquals("false", pref("phoneVerified"));
        // Every line Robolectric captured from the log is checked so that none holds the typed
        // password.
        for (org.robolectric.shadows.ShadowLog.LogItem line : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("secret123"));
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ctv_email, "asha@example.com");
        type(login, R.id.ctv_password, "wrong");
        click(login, R.id.dx_login);
        waitUntil(() -> dialogText().contains("Invalid email or password."));
        // A rejected log-in saves no is_logged_in value at all, not even "false".
        assertEquals("", pref("is_logged_in"));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ctv_email, "asha@example.com");
        click(login, R.id.dx_login);
        assertNotNull(((EditText) login.findViewById(R.id.ctv_password)).getError());
        assertTrue(login.findViewById(R.id.dx_login).isEnabled());
        assertEquals("", pref("authorization_token"));
    }

    @Test
    public void logInLinksToForgotAndRegister() {
        LoginActivity login = start(LoginActivity.class);
        // Both links are clicked on the same log-in screen, one after the other.
        click(login, R.id.tv_forgot);
        assertTrue(startedScreen(ForgotActivity.class));
        click(login, R.id.tv_register);
        assertTrue(startedScreen(RegisterActivity.class));
    }

    @Test
    public void registerLogsTheNewUserIn() {
        // Each registering test uses its own phone number, since every test in the JVM shares the
        // one server.
        String email = registerNewUser("9811111111");
        assertEquals(email, pref("email"));
        assertEquals("true", pref("is_logged_in"));
    }

    @Test
    public void anEmailAlreadyRegisteredGetsTheServersMessage() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.ctv_name, "Asha");
        type(register, R.id.ctv_email, "asha@example.com");
        type(register, R.id.ctv_phone, "9822222222");
        // Even with a one-letter password, the server's duplicate-email reply is what the dialog
        // must show.
        type(register, R.id.ctv_password, "x");
        click(register, R.id.dx_register);
        waitUntil(() -> dialogText().contains("This email is already registered."));
    }

    @Test
    public void forgotPasswordSendsTheInstructions() {
        ForgotActivity forgot = start(ForgotActivity.class);
        type(forgot, R.id.ctv_email, "asha@example.com");
        click(forgot, R.id.dx_forgot_password);
        waitUntil(() -> dialogText().contains("Please follow instructions sent on your email"));
    }

    @Test
    public void theMobileNumberIsVerifiedWithTheCodeSent() {
        registerNewUser("9833333333");
        UpdateLoginActivity update = start(UpdateLoginActivity.class);
        click(update, R.id.dx_send_otp);
        waitUntil(() -> dialogText().contains("A code was sent"));
        // Dialogs shown so far are counted so the next wait ends only once the resend's own answer
        // has been shown.
        int shown = ShadowDialog.getShownDialogs().size();
        click(update, R.id.tv_resend_otp);
        // the resend's answer is awaited, so it can't land after the wrong code's
        waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        // Chooses a code that cannot match: "111111" if the server's current code for this number
        // is "000000", otherwise "000000".
        type(update, R.id.ctv_otp, "000000".equals(server().otpFor("9833333333")) ? "111111" : "000000");
        click(update, R.id.dx_verify);
        waitUntil(() -> dialogText().contains("The code is wrong"));
        // With the server's real code the app saves phoneVerified as "true" and closes the screen.
        type(update, R.id.ctv_otp, server().otpFor("9833333333"));
        click(update, R.id.dx_verify);
        waitUntil(() -> "true".equals(pref("phoneVerified")));
        assertTrue(update.isFinishing());
    }

    @Test
    public void changingThePasswordSendsTheUserToLogIn() {
        String email = registerNewUser("9844444444");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The old password must match the one the newly registered user has on the server.
        type(change, R.id.ctv_old_password, "pass1234");
        type(change, R.id.ctv_new_password, "newpass99");
        type(change, R.id.ctv_confirm_password, "newpass99");
        click(change, R.id.dx_updated_button);
        waitUntil(() -> startedScreen(LoginActivity.class));
        assertEquals("false", pref("is_logged_in"));
        // Logging in with the new password shows the server stored it.
        Screens.logIn(email, "newpass99");
    }

    @Test
    public void theLogoutItemIsHiddenOnForgotAndChangePassword() {
        ForgotActivity forgot = start(ForgotActivity.class);
        // Forgot is checked before logging in; Change password is checked after, with a user
        // logged in.
        assertFalse(Screens.preparedMenu(forgot).findItem(R.id.action_logout).isVisible());
        Screens.logIn("asha@example.com", "secret123");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        assertFalse(Screens.preparedMenu(change).findItem(R.id.action_logout).isVisible());
    }

    @Test
    public void logOutFromTheMenuLandsOnRegister() {
        Screens.logIn("asha@example.com", "secret123");
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_logout);
        assertTrue(startedScreen(RegisterActivity.class));
        // Logging out clears the token and sets the flag to "false" rather than removing it.
        assertEquals("false", pref("is_logged_in"));
        assertEquals("", pref("authorization_token"));
        ShadowDialog.reset();
    }
}
