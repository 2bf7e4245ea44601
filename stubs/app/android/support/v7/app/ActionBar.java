// Stand-in for the Android support library's ActionBar: hands the called members on to the
// platform's ActionBar.
package android.support.v7.app;

public class ActionBar {
    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayOptions(int options) {
        bar.setDisplayOptions(options);
    }

    public void setCustomView(int resId) {
        bar.setCustomView(resId);
    }
}
