/*
 * Static helpers that read display and configuration data from an Android Context, keeping no
 * state between calls. Native resolution rescales the real pixel size from the current density to
 * the stable device density. Device type requires both a large-or-bigger screen size class and a
 * physical diagonal of at least seven inches.
 */
package com.zentabex.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class DeviceInfo {

    /**
     * fetch DPI based on device
     */
    public static int getNativeDPI() {
        return DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    /**
     * fetch real screen resolution scaled from the current density to the stable native density.
     */
    public static int[] getNativeResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Real metrics come from the context's display on Android R and later, and from the
            // WindowManager default display before that.
            context.getDisplay().getRealMetrics(displayMetrics);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getRealMetrics(displayMetrics);
        }

        Log.d("Jordan", "densityDpi : " + displayMetrics.densityDpi);
        // Dividing in float before multiplying avoids integer truncation until the final cast; for
        // example, 1080 px at densityDpi 480 with stable density 420 gives 1080 / 480 * 420 = 945.
        int width = (int) ((float) displayMetrics.widthPixels / (float) displayMetrics.densityDpi
                * (float) getNativeDPI());
        int height = (int) ((float) displayMetrics.heightPixels / (float) displayMetrics.densityDpi
                * (float) getNativeDPI());

        return new int[]{width, height};
    }

    /**
     * fetch device type either Mobile or Tablet, or Unknown on failure.
     */
    public static String getDeviceType(Context context) {
        String device = "Unknown";
        try {
            // Any exception from either check reports "Unknown" rather than a guess.
            if (isTablet(context) && isAtLeast7Inches(context)) {
                device = "Tablet";
            } else {
                device = "Mobile";
            }
        } catch (Exception exception) {
            device = "Unknown";
        }
        return device;
    }

    private static boolean isAtLeast7Inches(Context context) {
        boolean isAtLeast7Inches = false;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float screenHeight = dm.heightPixels / dm.ydpi;
            float screenWidth = dm.widthPixels / dm.xdpi;
            // Each axis is converted to inches by its own dpi; for example, 1536 / 256 = 6 and
            // 2048 / 256 = 8 give a diagonal of 10.
            double diagonalInches = Math.sqrt((screenWidth * screenWidth) + (screenHeight * screenHeight));
            if (diagonalInches >= 7.0) {
                isAtLeast7Inches = true;
            }
        } catch (Exception e) {
            // metrics unavailable: treat as a small screen
        }
        return isAtLeast7Inches;
    }

    /**
     * @param context used to fetch the screen configuration
     * @return true if device is tablet
     */
    private static boolean isTablet(Context context) {
        // Size classes are ordered, so LARGE and XLARGE pass, while SMALL, NORMAL and UNDEFINED
        // fail.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Orientation Mode of Device
     */
    public static int getOrientation(Context context) {
        Resources resources = context.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                return configuration.orientation;
            }
        }
        // Reached when resources or configuration is null.
        return Configuration.ORIENTATION_UNDEFINED;
    }
}
