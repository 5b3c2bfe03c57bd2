package com.raltedex.francebycot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.IntConsumer;

/** What the tests of both detail screens share. */
final class Screens {

    static final int[] BUTTONS = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3};
    static final int[] COUNTS = {R.id.p_count, R.id.s_count, R.id.e_count};
    static final int[] TOTALS = {R.id.p_cfb, R.id.s_cfb, R.id.e_cfb};

    private Screens() {
    }

    /** The intent the launcher gives a detail screen. */
    static Intent intent(Class<? extends Activity> screen, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(DetailsActivity.BUNDLE_IMAGE_ID, R.drawable.prezident)
                .putExtra("img_id", name);
    }

    static String texts(Activity screen, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) screen.findViewById(id)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    /** Waits until Glide has delivered the picture it was last asked for, and gives its resource id. */
    static Object shownPicture(Activity screen) {
        ImageView image = screen.findViewById(R.id.image);
        Request request = (Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            for (int i = 0; i < 500 && !request.isComplete(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(request.isComplete() && image.getDrawable() != null);
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps each button once: its shared total and device count go up by one, its reaction picture
     * shows, and the subject's picture is back 2.5 s later. afterTap runs right after each tap.
     */
    static void tapEachButton(Activity screen, int subject, int[] reactions, IntConsumer afterTap) {
        for (int i = 0; i < 3; i++) {
            long total = Long.parseLong(texts(screen, TOTALS[i]));
            screen.findViewById(BUTTONS[i]).performClick();
            afterTap.accept(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(String.valueOf(total + 1), texts(screen, TOTALS[i]));
            assertEquals("1", texts(screen, COUNTS[i]));
            assertEquals(reactions[i], shownPicture(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertEquals(subject, shownPicture(screen));
        }
    }
}
