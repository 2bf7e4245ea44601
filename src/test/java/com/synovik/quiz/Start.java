/*
 * Runs the app's launcher start under Robolectric with native graphics, against the local ad
 * server. It prints the title, all 26 group buttons and the banner's ad unit id, and saves a
 * picture of the window. With -Dpick it presses that group, prints what was saved, and launches
 * and describes any screen that opens. CategoryNewTest reuses its static helpers.
 */
package com.synovik.quiz;

import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the launcher starts it (README): mvn -q test -Dtest=Start [-Did=N] [-Dpick=N].
 * Kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before the launch, because the screen asks for an ad as soon as it is created;
        // the finally block stops it even when a step throws.
        AdServer adServer = AdServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (System.getProperty("id") != null) {
                // A value that is not a number makes parseInt throw NumberFormatException.
                launch.putExtra("id", Integer.parseInt(System.getProperty("id")));
            }
            Activity screen = launch(launch);
            AdView banner = waitForBanner(screen, 1);
            System.out.println("title: " + ((TextView) screen.getActionBar().getCustomView()).getText());
            for (int n = 1; n <= 26; n++) {
                System.out.println(describe(group(screen, n)));
            }
            FrameLayout adm = screen.findViewById(R.id.adm);
            System.out.println("adm holds " + adm.getChildCount() + " banner(s); ad unit id: \""
                    + banner.getAdUnitId() + "\"");
            View decor = screen.getWindow().getDecorView();
            // Uses the window's laid-out size; the native graphics mode lets draw() put real
            // pixels into the bitmap.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            // The path is relative to the working directory, so the target directory must already
            // exist.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the screen: target/screen.png");

            String pick = System.getProperty("pick");
            if (pick != null) {
                Button button = group(screen, Integer.parseInt(pick));
                // performClick would run the listener even on a hidden or disabled button, so this
                // keeps to what a user could press; by the tests' expectations, pick=1 or pick=23
                // stops here.
                if (!button.isShown() || !button.isEnabled()) {
                    System.out.println("b_group" + pick + " can't be pressed: " + describe(button));
                    return;
                }
                button.performClick();
                TinyDB settings = new TinyDB(app);
                System.out.println("saved sel_group: " + settings.getInt("sel_group")
                        + ", sel_group_name: \"" + settings.getString("sel_group_name") + "\"");
                Intent next = shadowOf(screen).getNextStartedActivity();
                // By the tests' expectations, this is the case with no id or with an id other than
                // 1 or 10.
                if (next == null) {
                    System.out.println("no screen opened");
                    return;
                }
                System.out.println("opened " + next.getComponent().getShortClassName() + " with extras " + next.getExtras());
                TextView shown = shown(launch(next));
                System.out.println("it shows \"" + shown.getText() + "\" in "
                        + String.format("#%06X", shown.getCurrentTextColor() & 0xFFFFFF));
            }
        } finally {
            adServer.stop();
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component; asSubclass throws ClassCastException if
        // that class is not an Activity. setup() runs the activity through to resumed.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The text view that MainActivity and Highscore show. */
    static TextView shown(Activity screen) {
        // Holds because both screens pass one bare TextView to setContentView, which becomes the
        // content frame's first child.
        return (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Button group(Activity screen, int n) {
        // Resolves "b_group" + n by name at run time; an unknown name gives id 0, and the lookup
        // then finds no view.
        return screen.findViewById(screen.getResources().getIdentifier("b_group" + n, "id", screen.getPackageName()));
    }

    /** Lets loadads finish, on its background thread and then on the main looper; gives the newest banner. */
    static AdView waitForBanner(Activity screen, int banners) throws InterruptedException {
        FrameLayout adm = screen.findViewById(R.id.adm);
        // Polls at most 200 times 50 ms, about 10 s. Each idle runs tasks posted to the main
        // looper, where the background result gets attached as a banner.
        for (int i = 0; i < 200 && adm.getChildCount() < banners; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if the wait ran out before that many banners were attached.
        return (AdView) adm.getChildAt(banners - 1);
    }

    private static String describe(Button button) {
        // Prints e.g. b_group23, its label, visibility, enabled state and background colour
        // without alpha; the cast assumes a plain colour background.
        return String.format("%s \"%s\" %s, %s, #%06X", button.getResources().getResourceEntryName(button.getId()),
                button.getText(), button.getVisibility() == View.VISIBLE ? "visible" : "invisible",
                button.isEnabled() ? "enabled" : "disabled",
                ((ColorDrawable) button.getBackground()).getColor() & 0xFFFFFF);
    }
}
