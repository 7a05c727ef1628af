/*
 * Sends log messages to Android's Log at three levels. A message is dropped when its level is
 * below LOG_ON_LEVEL.
 */
package com.lormenia.utils;

import android.util.Log;

/**
 * 日志处理类, 考虑到实用性, 仅仅使用 ${LOG_ON_LEVEL} 来控制是否输出日志
 */
public class LogUtils {

    public static final int DEBUG_LEVEL = 0x0;
    public static final int WARN_LEVEL = 0x1;
    public static final int ERROR_LEVEL = 0X2;

    public static String CONFIG_PATH = "/OMP/IAPConfig";

    /**
     * The default of DEBUG_LEVEL, 0, lets every level through; raising it to ERROR_LEVEL, 2, keeps
     * only e() calls.
     */
    public static int LOG_ON_LEVEL = DEBUG_LEVEL;

    public static void readDebugConfig() {
    }

    public static void d(String tag, String log) {
        printLog(DEBUG_LEVEL, tag, log);
    }

    public static void w(String tag, String log) {
        printLog(WARN_LEVEL, tag, log);
    }

    public static void e(String tag, String e) {
        printLog(ERROR_LEVEL, tag, e);
    }

    public static void printLog(int logLevel, String tag, String log) {
        // Example: with LOG_ON_LEVEL at WARN_LEVEL (1), d() has level 0 and is dropped, while w()
        // and e() are printed.
        if (logLevel >= LOG_ON_LEVEL) {
            switch (logLevel) {
                case DEBUG_LEVEL:
                    Log.d(tag, log);
                    break;
                case WARN_LEVEL:
                    Log.w(tag, log);
                    break;
                case ERROR_LEVEL:
                    Log.e(tag, log);
                    break;
                // Only reached when printLog is called directly with a level above 2, which is
                // then printed with Log.i.
                default:
                    Log.i(tag, log);
                    break;
            }
        }
    }

}
