/*
 * Checks a list of runtime permissions and requests only the ones not yet granted, all in one
 * system dialog. A false return only means a request was started, so the caller must handle the
 * answer itself.
 */
package com.velmemex.educationapp.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /** True when all are granted; otherwise asks for the missing ones (answer in onRequestPermissionsResult with requestCode). */
    public static boolean checkPermission(Activity activity, List<String> permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // An empty permission list also returns true.
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
