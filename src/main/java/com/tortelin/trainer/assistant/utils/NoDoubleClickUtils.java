/*
 * Rate-limits repeated taps and calls by comparing the current wall-clock time with the last
 * recorded time for each action, returning true when the new call falls inside that action's
 * window. Every check except isDoubleAddHeart then overwrites its timestamp with now, so the first
 * call after a quiet gap returns false and a quick second call returns true. isDoubleClick and
 * isDoubleClickFloat share lastClickTime, and isDoubleHeart and isDoubleAddHeart share
 * lastGetHeartTime, so calling one changes the other's next answer.
 */
package com.tortelin.trainer.assistant.utils;

import java.util.Calendar;

public class NoDoubleClickUtils {
    /**
     * Windows are in milliseconds, and the checks use <=, so a gap exactly equal to the window
     * still counts as a repeat.
     */
    private final static int SPACE_TIME = 600;
    private final static int SPACE_TIME_3 = 200;
    private final static int SPACE_TIME_2 = 900;
    private static long lastClickTime;
    private static long lastClickTime2;
    private static long lastLogoutTime;
    public static long lastGetHeartTime;


    /**
     * With the timestamp at 0, the gap to the current time is far larger than either window, so
     * the next isDoubleClick or isDoubleClickFloat returns false.
     */
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    public static synchronized boolean isDoubleClickFloat() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastClickTime <= SPACE_TIME_3) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        return isClick2;
    }

    public static synchronized boolean isDoubleLogout() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastLogoutTime <= SPACE_TIME_2) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastLogoutTime = currentTime;
        return isClick2;
    }
    public static synchronized boolean isDoubleHeart() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastGetHeartTime <= SPACE_TIME_2) {
            isClick2=true;
        } else {
            isClick2=false;
        }
        lastGetHeartTime = currentTime;
        return isClick2;
    }
    /**
     * Reads the shared heart timestamp without updating it, so repeated calls are all measured
     * from the last isDoubleHeart call; isDoubleHeart at t=1000 then this at t=1500 gives true,
     * since 500 <= 900.
     */
    public static synchronized boolean isDoubleAddHeart() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastGetHeartTime <= SPACE_TIME_2) {
            isClick2=true;
        } else {
            isClick2=false;
        }
        return isClick2;
    }

    public static synchronized boolean isDoubleClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        return isClick2;
    }

    public static synchronized boolean isDoubleClick2() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        boolean isClick2;
        if (currentTime - lastClickTime2 <= SPACE_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime2 = currentTime;
        return isClick2;
    }
}
