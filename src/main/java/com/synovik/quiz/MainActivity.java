package com.synovik.quiz;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened by category_new with "id" 1: shows the chosen group's name in the group's colour.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the extras category_new sends; started without any, getExtras gives null and the
        // reads below throw.
        Bundle extras = getIntent().getExtras();
        TextView groupName = new TextView(this);
        groupName.setTextSize(24);
        groupName.setText(extras.getCharSequence("Group_name"));
        // Group_color must be a colour string such as "#0080FF"; parseColor throws on anything
        // else, null included.
        groupName.setTextColor(Color.parseColor(extras.getString("Group_color")));
        setContentView(groupName);
    }
}
