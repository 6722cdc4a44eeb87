/*
 * Writes Android log lines prefixed with the calling method, file and line, which it takes from a
 * fresh stack trace. logDebug, logInfo and logLong first check isLoggingEnabled, which returns
 * false, so they return without logging; logChunked has no such check. The caller details pass
 * through static fields that recordCaller fills and buildLogMessage reads, so each public logging
 * method calls recordCaller before it builds the message.
 */
package com.welrero.utils;

import android.util.Log;

public class AppLog {
    /**
     * Number of characters per chunk in logChunked.
     */
    private static int maxLength = 2000;
    static String lastFileName;
    static String lastMethodName;
    static int lastLineNumber;

    public static void logLong(String log) {
        if (log == null) {
            return;
        }

        if (!isLoggingEnabled()) {
            return;
        }

        StackTraceElement elements[] = (new Throwable()).getStackTrace();
        recordCaller(elements);
        logChunked(lastFileName, buildLogMessage(log));
    }

    // 按 maxLength 分段输出，最多 100 段
    public static void logChunked(String filename, String log) {
        // Example with maxLength 2000 and a 4500-character log: chunk 0..2000 goes to tag
        // filename+"0", chunk 2000..4000 to filename+"1", and the last chunk 4000..4500 to the
        // bare filename. A log of exactly 2000 characters is written once under the bare filename.
        int strLength = log.length();
        int start = 0;

        int end = maxLength;

        // Text beyond 100 full chunks (200000 characters at the current maxLength) is never
        // written.
        for (int i = 0; i < 100; ++i) {
            if (strLength > end) {
                Log.d(filename + i, log.substring(start, end));
                start = end;
                end = end + maxLength;
            } else {
                Log.d(filename, log.substring(start, strLength));
                break;
            }
        }
    }

    private static void recordCaller(StackTraceElement[] elements) {

        // Index 0 of the trace is the logging method that created the Throwable, so index 1 is the
        // code that called it. That caller's file name also becomes the log tag.
        lastFileName = elements[1].getFileName();
        lastMethodName = elements[1].getMethodName();
        lastLineNumber = elements[1].getLineNumber();
    }

    public static boolean isLoggingEnabled() {
        return false;
    }


    public static void logInfo(String info) {
        if (!isLoggingEnabled()) {
            return;
        }
        StackTraceElement elements[] = (new Throwable()).getStackTrace();
        recordCaller(elements);
        Log.i(lastFileName, buildLogMessage(info));
    }

    public static void logDebug(String debug) {
        if (!isLoggingEnabled()) {
            return;
        }
        StackTraceElement elements[] = (new Throwable()).getStackTrace();
        recordCaller(elements);
        Log.d(lastFileName, buildLogMessage(debug));
    }

    private static String buildLogMessage(String log) {
        StringBuffer sb = new StringBuffer();
        sb.append(lastMethodName);
        sb.append("(");
        sb.append(lastFileName);
        sb.append(":");
        sb.append(lastLineNumber);
        sb.append(")");
        sb.append(log);

        return sb.toString();
    }

}
