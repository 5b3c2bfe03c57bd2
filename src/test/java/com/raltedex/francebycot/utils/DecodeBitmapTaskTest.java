/*
 * Checks that DecodeBitmapTask picks the largest power-of-two reduction that keeps both sides at
 * or above the requested size, and delivers the result through its listener.
 */
package com.raltedex.francebycot.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.raltedex.francebycot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecodeBitmapTaskTest {

    @Test
    public void decodesInBackgroundScaledDownToNoLessThanTheSize() throws InterruptedException {
        Bitmap[] delivered = new Bitmap[1];
        // p1_big is 400 by 400: halved once it is 200, halved again it would be under 150.
        new DecodeBitmapTask(RuntimeEnvironment.getApplication().getResources(), R.drawable.p1_big, 150, 150,
                bitmap -> delivered[0] = bitmap).execute();
        // The decode runs on a background thread and delivers through the main looper. The loop
        // therefore idles the looper and sleeps 10 ms per round, up to 500 rounds, or about 5 s.
        for (int i = 0; i < 500 && delivered[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(200, delivered[0].getWidth());
        assertEquals(200, delivered[0].getHeight());
    }
}
