package ixbebex.in.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date, asset, network, keyboard and popup helpers.
 */
public class Utils {

    Activity activity;

    public Utils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Today as "yyyy-MM-dd", so stored dates compare in date order as text.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII on any device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The current date and time for display, e.g. "05-03-2024 04:30 PM".
     */
    public static String getCurrentDateInFormat() {
        // hh is the 12-hour clock, and a adds AM or PM.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date());
    }

    /**
     * Reads a file from the app's assets; null if it cannot be read.
     */
    public static String parseFileToString(Context context, String filename) {
        // The asset is read whole into memory and decoded as UTF-8; the stream is closed on every
        // path.
        try (InputStream stream = context.getAssets().open(filename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo gives null with no active network, which counts as not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A server date such as "2024-03-05T10:00:00.000Z" (only the leading "yyyy-MM-dd" is read) as
     * "05-03-2024"; a value that does not start with a date is returned as it is.
     */
    public static String convertDate(String date) {
        try {
            // parse reads only the leading text it needs and ignores the rest; SimpleDateFormat is
            // lenient by default, so "2024-13-05" becomes "05-01-2025".
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dims the window behind a showing popup.
     */
    public static void dimBehind(PopupWindow popupWindow) {
        // Must be called after the popup is shown: before that its root is not in a window, and
        // its params are not WindowManager.LayoutParams.
        View container = popupWindow.getContentView().getRootView();
        WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0 means no dimming and 1 full black.
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }
}
