package com.evsalor.propertycrm.rebulidcommonutils.util;

import java.text.DecimalFormat;

public class CommonUnitUtils {

    /**
     * A byte count in the largest unit below 1024 of it, two decimals: 1536 gives "1.50KB", 500
     * gives "500bytes". Counts of 1 TB or more give "error", which
     * DownloadManager shows as "-/-".
     */
    public static String getDataSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "bytes";
        } else if (size < 1024 * 1024) {
            return decimalFormat.format((float) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return decimalFormat.format((float) size / 1024 / 1024) + "MB";
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            return decimalFormat.format((float) size / 1024 / 1024 / 1024) + "GB";
        }
        return "error";
    }
}
