package com.alvolia.config;

import android.app.Activity;

/**
 * Google sign-in helper. The sign-in service is not part of this build: the app stays signed out
 * of Google, so there is no client to build and nothing to sign out of.
 */
public class Authentication {

    public static final int RC_SIGN_IN = 9001;
    private static Activity activity;

    public Authentication(Activity activity) {
        Authentication.activity = activity;
    }

    public static void initGoogle() {
        // no Google client: signed out
    }

    public static void signOut() {
        activity = null;
    }
}
