package com.selvorio.util;

import android.content.pm.PackageManager;

public class PermissionUtils {

    /**
     * True only when every result is granted and there is at least one result; an empty array
     * gives false.
     */
    public static boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
