/*
 * Writes timestamped payment log lines to a file on external storage and can upload that file by
 * HTTP POST. init must run first: it sets LOG_DIR and LOG_PATH, which log and postLog rely on.
 * setPayCode stores the paycode that is stamped into every later line.
 */
package com.lormenia.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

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
        appPackageName = packageName;
        mkdir(packageName);
    }

    public static void setPayCode(String payCode) {
        mPaycode = payCode;
    }

    public static boolean mkdir(String packageName) {
        // Example: for package "a.b" this gives external-storage root + "/om/a.b/" and the log
        // file "/om/a.b/pay.log".
        LOG_DIR = Environment.getExternalStorageDirectory() + ROOT_PATH + packageName + "/";
        LOG_PATH = LOG_DIR + LOG_FILENAME;
        File dir = new File(LOG_DIR);
        dir.mkdirs();
        // mkdirs returns false if the folder already exists, so the result is taken from exists()
        // instead.
        return dir.exists();
    }

    public static String getLogDir() {
        return LOG_DIR;
    }

    private static File createFile() {
        // LOG_PATH stays null until mkdir has run, and new File(null) throws a
        // NullPointerException.
        File file = new File(LOG_PATH);
        try {
            // createNewFile does nothing when the file already exists and the same file is still
            // returned. null comes back only on IOException, for example when storage cannot be
            // written.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void log(String tag, String msg) {
        LogUtils.d(tag, msg);
        if (needLog) {
            // The line holds the timestamp, tag, paycode and message. The paycode prints as "null"
            // until setPayCode is called.
            write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + tag + " " + mPaycode + " " + msg);
        }
    }

    private static void write(String msg) {
        File file = createFile();
        if (file == null) {
            return;
        }
        // The true flag appends, so the file grows across calls and is never truncated here.
        // try-with-resources closes the writer even after a failed write.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(msg + "\n");
        } catch (IOException e) {
            LogUtils.e("LogWatcher", e.toString());
        }
    }

    public static boolean postLog() {
        try {
            // Any IOException, including a non-200 reply from postLog2Server, comes back as false;
            // the local file is left untouched either way.
            postLog2Server(POST_URL_LOG, LOG_PATH);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void postLog2Server(String url, String filepath) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // The whole log file is read into memory and sent as the raw request body.
            out.write(Files.readAllBytes(new File(filepath).toPath()));
        }
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
    }

}
