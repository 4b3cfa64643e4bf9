/*
 * Robolectric tests that emulate screens through resource qualifiers and check what DeviceInfo
 * reports for native density, native resolution, device type and orientation. They also check the
 * fallback values for a null context and for missing resources. Each test builds its own activity
 * under its qualifiers.
 */
package com.zentabex.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    /**
     * 360x640 dp at xhdpi (2x) gives 720x1280 real pixels, normal size, portrait.
     */
    private static final String PHONE = "w360dp-h640dp-normal-port-xhdpi";
    /**
     * Extra-large, landscape, hdpi (1.5x), so 1200x1920 real pixels.
     */
    private static final String TABLET = "w800dp-h1280dp-xlarge-land-hdpi";

    /**
     * Runs the activity through setup so its display and resources reflect the test's qualifiers.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    @Config(qualifiers = PHONE)
    public void nativeDpiIsTheStableDensityNotTheCurrentOne() {
        // Expects 160 even though xhdpi makes the current density 320.
        assertEquals(160, DeviceInfo.getNativeDPI());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void nativeResolutionScalesRealPixelsToTheStableDensity() {
        // 720x1280 px at 320 dpi, stable 160
        assertArrayEquals(new int[]{360, 640}, DeviceInfo.getNativeResolution(activity()));
    }

    @Test
    @Config(qualifiers = PHONE)
    public void normalLayoutIsMobile() {
        assertEquals("Mobile", DeviceInfo.getDeviceType(activity()));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void xlargeLayoutOfAtLeastSevenInchesIsTablet() {
        assertEquals("Tablet", DeviceInfo.getDeviceType(activity()));
    }

    /**
     * 480x640 dp has an 800 dp diagonal, which is 5 inches at 160 dp per inch.
     */
    @Test
    @Config(qualifiers = "w480dp-h640dp-large-port-xxhdpi")
    public void largeLayoutUnderSevenInchesIsMobile() {
        assertEquals("Mobile", DeviceInfo.getDeviceType(activity()));
    }

    @Test
    public void failureIsUnknown() {
        // A null context must yield "Unknown" rather than throw.
        assertEquals("Unknown", DeviceInfo.getDeviceType(null));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void orientationComesFromTheConfiguration() {
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, DeviceInfo.getOrientation(activity()));
    }

    @Test
    public void orientationIsUndefinedWithoutResources() {
        // No base context, and getResources returns null, which forces the undefined-orientation
        // result.
        ContextWrapper noResources = new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return null;
            }
        };
        assertEquals(Configuration.ORIENTATION_UNDEFINED, DeviceInfo.getOrientation(noResources));
    }
}
