/*
 * Static helpers and one shared instance for app-wide chores. They cover string and boolean values
 * kept in one private preferences file, a connectivity check, item page urls and their share
 * variant, short toasts, a plain-text share sheet, wrapping an image file as a multipart part, and
 * finding the file behind a picked image Uri. Preference writes use apply, so they return before
 * reaching disk, while later reads in the same process already see the new value.
 */
package com.example.jiemodui.jmd.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stored values (one SharedPreferences file), network state, the site's item pages and sharing.
 */
public class AppManager {
    private static final String PREFS = "jmd";
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Returns "" when the key was never stored.
     */
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key) {
        // A key that was never stored reads as false.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void RemoveValue(Context context, String key) {
        // Removing a key that is not there changes nothing.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The jmd.server property points the pages at the stand-in server.
    private static String site() {
        // Read on each call, so changing the property takes effect on the next url built.
        return System.getProperty("jmd.server", Constant.ITEM_URL);
    }

    public String getItemUrl(String id) {
        // For id "42" this gives the base followed by /Index/item?id=42; id is appended as is,
        // without url-encoding.
        return site() + "/Index/item?id=" + id;
    }

    public String share_Url(String id) {
        // Appends to the item url, e.g. ...item?id=42&f=share.
        return getItemUrl(id) + "&f=share";
    }

    public void msg(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares title, brief and url through the system share sheet.
     */
    public static void custom_share(View parent, Activity activity, String picture, String title, String url, String brief) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body lines are title, brief and url, so the receiving app gets all three as one
        // text.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + brief + "\n" + url);
        // The chooser dialog is titled with the article title.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The image at path as the one file part of a multipart upload.
     */
    public static Map<String, RequestBody> getPartMap_RequestBody(String path) {
        File file = new File(path);
        Map<String, RequestBody> map = new HashMap<>();
        // The key closes the part name's quote and adds a filename, so a header written as
        // name="key" reads name="file"; filename="a.jpg" for a file named a.jpg.
        map.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return map;
    }

    /**
     * The file path of a picked image, or null when it cannot be found.
     */
    public static String getPhotoPath(Context context, Uri uri) {
        // A file: Uri already holds the path; any other Uri goes through the content resolver's
        // DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Throws if the provider has no DATA column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // Closed whether or not a row was found; an empty cursor leaves path null.
            cursor.close();
        }
        return path;
    }
}
