/*
 * Checks that imageZoom leaves a bitmap below its size limit at its own width and height rather
 * than scaling it.
 */
package com.belrevik.common.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WeChat share thumbnail: shrunk to about 128 KB, never enlarged. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadUtilsTest {

    @Test
    public void aThumbnailUnder128KbKeepsItsSize() {
        // A 100×60 ARGB_8888 bitmap holds 100×60×4 = 24,000 bytes, well below about 128 KB, so no
        // shrinking should apply.
        Bitmap zoomed = ImageLoadUtils.imageZoom(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
        assertEquals(100, zoomed.getWidth());
        assertEquals(60, zoomed.getHeight());
    }
}
