package com.alvolia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;

import com.alvolia.config.App;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: the connection check, the one progress dialog, alerts, and text checks.
 */
public final class Utils {

    private static ProgressDialog progressDialog;

    private Utils() {
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the one progress dialog, closing any earlier one first. */
    public static void showProgressDialog(Activity activity) {
        dismissProgressDialog();
        if (activity == null || activity.isFinishing()) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
            progressDialog = null;
        }
    }

    public static void showAlert(Activity activity, String message) {
        generalOkAlert(message, null, activity);
    }

    public static void generalOkAlert(String message, String title, Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** OK hands the choice back through App's IAlertDialog slot; Cancel only closes. */
    public static void showAlertDialog(Activity activity, String title, String message, boolean isProceedToPayButtonClick) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    if (App.getAppContext().getiAlertDialog() != null) {
                        App.getAppContext().getiAlertDialog().alertDialog(true, isProceedToPayButtonClick);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Now, as ISO-8601 date and time. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** A base name for a download, unique to the millisecond. */
    public static String getFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * A JSON value as text, or null. Gson and org.json read the number 20 as 20.0; it is given
     * back as "20".
     */
    public static String jsonText(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }

    /** "1".."12" to the month's name. */
    public static String formatMonth(String monthNumber) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(monthNumber.trim()) - 1];
    }
}
