// Stand-in for the Android support library's AppCompatActivity, which no registry here serves.
// It is the platform's Activity, with the one member the app calls.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
