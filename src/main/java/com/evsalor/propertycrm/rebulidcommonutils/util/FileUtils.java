/*
 * Static file helpers for videos, assets and plain files; each reads through the shared copy loop,
 * which streams input to output in 8 KB chunks. getVideoPath builds a file name from the current
 * time to the second. saveVideo publishes a file through MediaStore. The two read methods gather a
 * whole stream in memory.
 */
package com.evsalor.propertycrm.rebulidcommonutils.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * A new, unique name for a downloaded video, e.g. "VID_20240501_093015.mp4"; the caller puts
     * it in its video folder.
     */
    public static String getVideoPath() {
        return "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
    }

    /**
     * Copies a downloaded video into the shared Movies collection, so the gallery shows it.
     */
    public static void saveVideo(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        // insert creates the Movies entry and returns its content Uri. A null Uri means no entry
        // was made, so there is nothing to write into.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the entry just inserted, so a failed copy leaves no empty or partial video
            // in the collection.
            resolver.delete(uri, null, null);
        }
    }

    /**
     * The whole text of an asset (UTF-8).
     */
    public static String readAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get an empty string, not null, for a missing or unreadable asset; opening a
            // missing asset throws FileNotFoundException, which is an IOException.
            return "";
        }
    }

    /**
     * The whole content of a file, or null when it can't be read.
     */
    public static byte[] readFile2Bytes(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            // Writes only len bytes, because the last read usually fills only part of the buffer;
            // writing all 8192 would append stale bytes from the previous read.
            out.write(buffer, 0, len);
        }
    }
}
