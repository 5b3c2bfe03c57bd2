/*
 * Robolectric tests of Detail2. Each test opens the screen with Screens.intent and a subject name,
 * then checks one area: what the screen shows, what each button tap changes and plays, or what its
 * toolbar menu and up button start or finish. Before each test, a media entry for raw resource p
 * is registered, so players on that URI can prepare.
 */
package com.raltedex.francebycot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Detail2Test {

    private static final String PACKAGE = "com.raltedex.francebycot";

    @Before
    public void registerSound() {
        // The URI must match the one the screen plays. MediaInfo(200, 0) gives a 200 ms duration
        // and no preparation delay, so prepare completes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.p),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static Detail2 open(String name) {
        // setup() runs create, start, postCreate, resume and visible, so views and the menu exist
        // once it returns.
        return Robolectric.buildActivity(Detail2.class, Screens.intent(Detail2.class, name)).setup().get();
    }

    @Test
    public void opensWithPictureSharedTotalsBannerAndClosesOnPictureTap() {
        Detail2 screen = open("Mr.Samuel Paty");

        assertEquals(R.drawable.ez, Screens.shownPicture(screen));
        // mr_tech as stubs/firebase-database.json holds it: no test raises it
        assertEquals("23 12 30", Screens.texts(screen, Screens.TOTALS));
        // Robolectric starts each test with empty shared preferences, so every device count reads
        // 0 here.
        assertEquals("0 0 0", Screens.texts(screen, Screens.COUNTS));
        // The banner must have been added as the first child of banner_container.
        assertSame(screen.adView, ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildAt(0));

        screen.findViewById(R.id.image).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapRaisesSharedTotalAndKeptCountAndPlaysSound() {
        Detail2 screen = open("France Flag");
        // The players are in the same order as Screens.BUTTONS, so the tapped index i selects the
        // player for button i.
        MediaPlayer[] players = {screen.mpp, screen.mps, screen.mpe};
        Screens.tapEachButton(screen, R.drawable.france_1200,
                new int[] {R.drawable.flag_pmpr, R.drawable.flag_shoe, R.drawable.flag_egg},
                tapped -> assertTrue(players[tapped].isPlaying()));

        // A new screen for the same subject must read back the counts, which shows they are stored
        // outside the first screen's views.
        assertEquals("1 1 1", Screens.texts(open("France Flag"), Screens.COUNTS));
    }

    @Test
    public void overflowMenuRatesSharesAndExits() {
        Detail2 screen = open("Mr.Emmanuel Macron");
        ShadowActivity shadow = shadowOf(screen);
        // Runs the main-thread work that has been posted so far, before the toolbar's menu is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.rate, 0);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
        // The rate item must start exactly one activity and leave the screen open.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // No store app takes the market: link, so the web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        // A resolver is registered only for the web address, so it is the only rating intent with
        // a handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity handles. The market: intent therefore fails, and the screen
        // must fall back to the web intent.
        shadowOf(screen.getApplication()).checkActivities(true);
        menu.performIdentifierAction(R.id.rate, 0);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        // Turned off again so that the share intent below is not refused for lack of a handler.
        shadowOf(screen.getApplication()).checkActivities(false);

        menu.performIdentifierAction(R.id.share, 0);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check my app\n" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Exit finishes the screen, unlike rate and share, which leave it open.
        menu.performIdentifierAction(R.id.exit, 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upButtonClosesScreen() {
        Detail2 screen = open("Mr.Emmanuel Macron");
        // android.R.id.home is the item the toolbar's up arrow sends.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
