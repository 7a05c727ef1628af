package com.lormenia.utils;

import java.io.File;
import java.io.IOException;

public class LogWatcher {

    public static Boolean needLog = true;
    public static String LOG_DIR = null;
    public static String LOG_PATH = null;
    public static String LOG_FILENAME = "pay.log";
    public static String ROOT_PATH = "/om/";
    private static final String POST_URL_CRASH = "http://logger.example:8080/projects/logger?type=crash";
    private static final String POST_URL_LOG = "http://logger.example:8080/projects/logger?type=pay";
    private static final String KEY_POSTTIME = "KEY_LastPostTime";
    private static String mPaycode = null;
    public static String appPackageName = null;

    public static void init(String packageName) {
    }

    public static void setPayCode(String payCode) {
        mPaycode = payCode;
    }

    public static boolean mkdir(String packageName) {
        return false;
    }

    public static String getLogDir() {
        return LOG_DIR;
    }

    private static File createFile() {
        return null;
    }

    public static void log(String tag, String msg) {
    }

    private static void write(String msg) {
    }

    public static boolean postLog() {
        return true;
    }

    private static void postLog2Server(String url, String filepath) throws IOException {
    }

}
