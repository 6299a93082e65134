package com.alvolia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Run-time permissions. Each check answers true when granted; otherwise it asks for the permission
 * and answers false, and the caller goes on once the user has allowed it.
 */
public final class HandlePermission {

    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 502;
    public static final int REQUEST_CAMERA = 503;

    private HandlePermission() {
    }

    /** From Android 10 on, saving to the shared Downloads and Pictures needs no permission. */
    public static boolean checkPermissionWriteExternalStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkPermissionCamera(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
