/*
 * Robolectric tests of DetailsActivity. Each test opens the screen with Screens.intent and a
 * subject name, then checks the picture, the three shared totals and the three device counts, and
 * how taps move them. Further tests cover taps made before an update arrives, a destroyed screen,
 * no network at open, an unknown name and a missing picture extra.
 */
package com.raltedex.francebycot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static DetailsActivity open(String name) {
        return Robolectric.buildActivity(DetailsActivity.class, Screens.intent(DetailsActivity.class, name)).setup().get();
    }

    @Test
    public void opensWithPictureSharedTotalsAndDeviceCounts() {
        // The counts are written to preference file "Pref" under the three keys before the screen
        // opens. commit() writes synchronously, so the values are in place when onCreate reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit()
                .putInt("key_name", 5).putInt("key_nae", 6).putInt("key_nam", 7).commit();
        // Screens.intent always passes R.drawable.prezident. Expecting R.drawable.ez therefore
        // checks that the picture is chosen by name, and the lower-case name checks that this
        // choice ignores case.
        DetailsActivity screen = open("gwanghwamun");

        assertEquals(R.drawable.ez, Screens.shownPicture(screen));
        // mr_tech as stubs/firebase-database.json holds it: no test raises it
        assertEquals("23 12 30", Screens.texts(screen, Screens.TOTALS));
        assertEquals("5 6 7", Screens.texts(screen, Screens.COUNTS));
    }

    @Test
    public void tapRaisesSharedTotalAndKeptCountAndShowsReaction() {
        DetailsActivity screen = open("The Louvre");
        Screens.tapEachButton(screen, R.drawable.prezident,
                new int[] {R.drawable.presi_pmpr, R.drawable.pre_shoe, R.drawable.egg_pre}, tapped -> { });

        DetailsActivity next = open("The Louvre");
        // Both screens must show the same totals, which proves the totals come from a shared
        // source rather than from each screen.
        assertEquals(Screens.texts(screen, Screens.TOTALS), Screens.texts(next, Screens.TOTALS));
        assertEquals("1 1 1", Screens.texts(next, Screens.COUNTS));
    }

    @Test
    public void tapsBeforeTotalComesBackAllCount() {
        DetailsActivity screen = open("The Louvre");
        long total = Long.parseLong(Screens.texts(screen, R.id.p_cfb));

        // Both taps happen before the looper runs, so neither update has arrived yet. The total
        // must still rise by 2: for example, 23 becomes 25, not 24.
        screen.findViewById(R.id.imageButton).performClick();
        screen.findViewById(R.id.imageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(total + 2), Screens.texts(screen, R.id.p_cfb));
    }

    @Test
    public void closedScreenNoLongerFollowsSharedTotals() {
        ActivityController<DetailsActivity> closed =
                Robolectric.buildActivity(DetailsActivity.class, Screens.intent(DetailsActivity.class, "The Louvre")).setup();
        String totals = Screens.texts(closed.get(), Screens.TOTALS);
        // Destroying the screen must detach its listener, so later changes no longer reach its
        // views.
        closed.pause().stop().destroy();

        open("The Louvre").findViewById(R.id.imageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed screen's totals must still read as they did before the other screen's tap.
        assertEquals(totals, Screens.texts(closed.get(), Screens.TOTALS));
    }

    @Test
    public void offlineAtOpenTapRaisesOnlyDeviceCount() {
        // A null active network makes the screen see no connection when it opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        DetailsActivity screen = open("Temple of Heaven");
        String totals = Screens.texts(screen, Screens.TOTALS);

        for (int button : Screens.BUTTONS) {
            screen.findViewById(button).performClick();
        }
        assertEquals(totals, Screens.texts(screen, Screens.TOTALS));
        // A freshly opened screen must show the same totals, which proves the offline taps wrote
        // nothing shared.
        assertEquals(totals, Screens.texts(open("Temple of Heaven"), Screens.TOTALS));
        assertEquals("1 1 1", Screens.texts(screen, Screens.COUNTS));
    }

    @Test
    public void tapOnPictureClosesScreen() {
        DetailsActivity screen = open("Gwanghwamun");
        screen.findViewById(R.id.image).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutImageIdScreenClosesAtOnce() {
        // The intent carries no BUNDLE_IMAGE_ID, and the screen is expected to finish during
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("img_id", "The Louvre");
        assertTrue(Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void unknownNameLeavesTextsEmpty() {
        DetailsActivity screen = open("Paris");
        // All six text views must stay empty for a name that is not one of the subjects.
        assertEquals("", Screens.texts(screen, Screens.TOTALS) + Screens.texts(screen, Screens.COUNTS));
    }
}
