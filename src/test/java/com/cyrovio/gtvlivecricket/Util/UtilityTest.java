/*
 * Checks Utility's preference round trip, its URL encoding and its flag parsing in one Robolectric
 * test.
 */
package com.cyrovio.gtvlivecricket.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void keepsSettingsEncodesAndReadsFlags() {
        Context context = RuntimeEnvironment.getApplication();
        Utility utility = new Utility(context);
        // Unset keys read as "" and 0; MainActivity relies on the empty string to fall back to its
        // default address.
        assertEquals("", utility.getStringFromPref("api_url"));
        assertEquals(0, utility.getIntFromPref("count"));
        utility.putStringInPref("api_url", "http://127.0.0.1:8080/");
        utility.putIntInPref("count", 3);
        // Values land in the private "TvAppPref" preferences file, and a new Utility instance
        // reads them back.
        assertEquals("http://127.0.0.1:8080/", context.getSharedPreferences("TvAppPref", Context.MODE_PRIVATE).getString("api_url", null));
        assertEquals(3, new Utility(context).getIntFromPref("count"));

        // Form encoding: a space becomes +, & and = are escaped, and é becomes its two UTF-8
        // bytes.
        assertEquals("a+b%26c%3D%C3%A9", Utility.getEncodedString("a b&c=\u00e9"));
        // Surrounding spaces are ignored, but only "1" counts as true; "true" and "01" do not.
        assertTrue(Utility.isTrue(" 1 "));
        assertFalse(Utility.isTrue("true"));
        assertFalse(Utility.isTrue("01"));
    }
}
