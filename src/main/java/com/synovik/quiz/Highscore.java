package com.synovik.quiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened by category_new with "id" 10, with no extras: shows the group that category_new saved.
 */
public class Highscore extends AppCompatActivity {

    /**
     * Shows only the group name that category_new saved to TinyDB just before starting this
     * screen; with none saved it shows empty text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView groupName = new TextView(this);
        groupName.setTextSize(24);
        groupName.setText(new TinyDB(getApplicationContext()).getString("sel_group_name"));
        setContentView(groupName);
    }
}
