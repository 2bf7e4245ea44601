/*
 * Robolectric tests of the category_new screen, with a local ad server started before each test
 * and stopped after it. Each test opens the screen through open(), with or without an "id" extra,
 * and waits until its first banner is attached. It then clicks group buttons or calls loadads, and
 * checks the saved settings, the started intent and the ad unit id that the server's answer put on
 * the banner.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CategoryNewTest {
    /**
     * Set to null by the no-server test once that test has stopped the server itself.
     */
    private AdServer adServer;

    @Before
    public void startAdServer() throws Exception {
        adServer = AdServer.start();
    }

    @After
    public void stopAdServer() {
        // Skips a second stop when the test has already stopped and cleared the server.
        if (adServer != null) {
            adServer.stop();
        }
    }

    /**
     * A null id leaves the extra out entirely. Waiting for banner 1 here means a later wait for 2
     * banners reaches the banner made by the test's own loadads call.
     */
    private static category_new open(Integer id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), category_new.class);
        if (id != null) {
            intent.putExtra("id", id);
        }
        category_new screen = Robolectric.buildActivity(category_new.class, intent).setup().get();
        Start.waitForBanner(screen, 1);
        return screen;
    }

    private static int background(Button button) {
        // Assumes a plain colour background; any other drawable makes this cast throw.
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void opensWithGroups2To22ShownAndTheCustomTitle() throws Exception {
        category_new screen = open(null);
        assertEquals("Quiz", ((TextView) screen.getActionBar().getCustomView()).getText().toString());
        for (int n = 2; n <= 22; n++) {
            Button group = Start.group(screen, n);
            assertTrue("b_group" + n, group.isShown() && group.isEnabled());
            assertTrue(group.getText().toString().contains("⇛"));
        }
        // Group 1 and groups 24 to 26 are expected to be hidden, while 23 is shown but disabled,
        // with a white background.
        for (int n : new int[] {1, 24, 25, 26}) {
            assertEquals("b_group" + n, View.INVISIBLE, Start.group(screen, n).getVisibility());
        }
        Button g23 = Start.group(screen, 23);
        assertTrue(g23.isShown());
        assertFalse(g23.isEnabled());
        assertEquals(Color.WHITE, background(g23));
    }

    @Test
    public void pickingSavesTheGroupAndOpensNothingWithoutId1Or10() throws Exception {
        TinyDB settings = new TinyDB(RuntimeEnvironment.getApplication());
        // No id and an id other than 1 or 10 are expected to behave the same.
        for (Integer id : new Integer[] {null, 5}) {
            category_new screen = open(id);
            for (int n = 2; n <= 22; n++) {
                Button group = Start.group(screen, n);
                group.performClick();
                // Button n saves n - 1: b_group5 saves 4 and the name "Group 5", without the "⇛"
                // that the button label carries.
                assertEquals(n - 1, settings.getInt("sel_group"));
                assertEquals("Group " + n, settings.getString("sel_group_name"));
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        }
    }

    @Test
    public void withId1PickingOpensMainActivityWithTheGroupInItsColour() throws Exception {
        category_new screen = open(1);
        Intent opened = null;
        for (int n = 2; n <= 22; n++) {
            Button group = Start.group(screen, n);
            group.performClick();
            // Each call takes one started intent off the queue, so each click is checked against
            // its own intent.
            opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(n - 1, opened.getIntExtra("Group", -1));
            assertEquals("⇛Group " + n, opened.getCharSequenceExtra("Group_name").toString());
            // The colour travels as a string, and parsing it must give back the button's
            // background colour.
            assertEquals(background(group), Color.parseColor(opened.getStringExtra("Group_color")));
        }
        // Only the last intent, for group 22, is launched and looked at.
        TextView shown = Start.shown(Start.launch(opened));
        assertEquals("⇛Group 22", shown.getText().toString());
        assertEquals(Color.parseColor("#0080FF"), shown.getCurrentTextColor());
    }

    @Test
    public void withId10PickingOpensHighscoreShowingTheSavedGroup() throws Exception {
        category_new screen = open(10);
        Start.group(screen, 5).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Highscore.class.getName(), opened.getComponent().getClassName());
        // The intent carries no extras, so Highscore can only show "Group 5" by reading what the
        // click saved.
        assertNull(opened.getExtras());
        assertEquals("Group 5", Start.shown(Start.launch(opened)).getText().toString());
    }

    @Test
    public void theSettingsItemIsHandled() throws Exception {
        category_new screen = open(null);
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        // An id that is not a handled menu item is expected to return false.
        assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(R.id.adm)));
    }

    @Test
    public void onCreatePostsTheBannerIdAndShowsTheUnitTheServerAnswered() throws Exception {
        AdView banner = Start.waitForBanner(open(null), 1);
        // The unit id is whatever the server answered for the banner ID that onCreate sent.
        assertEquals("ca-app-pub-3940256099942544/banner-from-adserver", banner.getAdUnitId());
        assertSame(AdSize.BANNER, banner.getAdSize());
    }

    @Test
    public void getSendsTheWholeIdInTheQuery() throws Exception {
        category_new screen = open(null);
        // The id holds '/', '&' and '=', so the expected unit comes back only if the server reads
        // the whole string as the ID.
        screen.new loadads(0).execute("a/b&c=d");
        // onCreate's banner is child 1, so this call's banner is child 2.
        assertEquals("ca-app-pub-3940256099942544/banner-by-get", Start.waitForBanner(screen, 2).getAdUnitId());
    }

    @Test
    public void anIdWithNoEntryGivesAnEmptyUnitId() throws Exception {
        category_new screen = open(null);
        screen.new loadads(1).execute("no-such-id");
        // The server answers an empty body for an ID it has no entry for.
        assertEquals("", Start.waitForBanner(screen, 2).getAdUnitId());
    }

    @Test
    public void withNoServerTheUnitIdIsTheExceptionText() throws Exception {
        // Stopping the server before opening the screen makes every request fail.
        adServer.stop();
        adServer = null;
        category_new screen = open(null);
        assertTrue(Start.waitForBanner(screen, 1).getAdUnitId().startsWith("Exception: "));
        screen.new loadads(0).execute("a/b&c=d");
        assertTrue(Start.waitForBanner(screen, 2).getAdUnitId().startsWith("Exception: "));
    }
}
