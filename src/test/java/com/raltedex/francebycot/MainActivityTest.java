/*
 * Checks that the launcher lists the six names in order. Tapping each row must start the matching
 * detail screen with the name and a picture extra. The last started intent is then opened as a
 * Detail2.
 */
package com.raltedex.francebycot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsSixNamesAndTapOpensThatScreen() {
        String[] names = {"The Louvre", "Gwanghwamun", "Temple of Heaven",
                "Mr.Emmanuel Macron", "Mr.Samuel Paty", "France Flag"};
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ListView passed to setContentView is the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(names.length, list.getAdapter().getCount());

        Intent started = null;
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
            shadowOf(list).performItemClick(i);
            started = shadowOf(launcher).getNextStartedActivity();
            assertEquals((i < 3 ? DetailsActivity.class : Detail2.class).getName(), started.getComponent().getClassName());
            assertEquals(names[i], started.getStringExtra("img_id"));
            // Only DetailsActivity's key is read, so rows 3 to 5 pass only while
            // Detail2.BUNDLE_IMAGE_ID holds the same string.
            assertNotEquals(-1, started.getIntExtra(DetailsActivity.BUNDLE_IMAGE_ID, -1));
        }

        Detail2 screen = Robolectric.buildActivity(Detail2.class, started).setup().get();
        // After the loop, started holds row 5's intent, so France Flag's picture must show.
        assertEquals(R.drawable.france_1200, Screens.shownPicture(screen));
        assertEquals("0 0 0", Screens.texts(screen, Screens.COUNTS));
    }
}
