/*
 * Keeps one global debug flag, set through setDebug.
 */
package com.selvorio.util;

public class LogUtil {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }
}
