/*
 * Shows a grid of 26 colored category buttons and, when one is tapped, records its index and label
 * in TinyDB and then opens either the quiz screen or the high-score screen, depending on the "id"
 * extra this activity was started with. onCreate reads that extra into id_valu, looks up the
 * buttons, sets their visibility and colors from the colors array, and installs one click listener
 * per button. Every listener reads id_valu and colors at click time. Button gN maps to group index
 * N-1 throughout, for the TinyDB key, the "Group" extra and the colors entry. At the end of
 * onCreate the inner loadads task fetches an ad unit ID from a server in the background and then
 * adds a banner AdView built from it.
 */
package com.synovik.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Only the "id" values 1 and 10 lead anywhere from a button tap. Any other value, including the
 * default 0, only updates TinyDB.
 */
public class category_new extends AppCompatActivity {

     ProgressDialog progressDialog;
    private static final String TOAST_TEXT = "Test ads are being shown. " +
            "To show live ads, replace the ad unit ID in res/values/strings.xml " +
            "with your own ad unit ID.";

	/**
	 * Created in onCreate before any listener is installed. Each listener writes "sel_group" (an
	 * int from 0 to 25) and "sel_group_name" into it before any startActivity call.
	 */
	public TinyDB settings_db;
/**
 * Hex colors in #RRGGBB form, as Color.parseColor expects. An entry it cannot parse throws
 * IllegalArgumentException and stops onCreate. Index N-1 colors button gN and is also sent as that
 * button's "Group_color". The array holds 29 entries, but only indices 0 to 25 are read, so
 * reordering the first 26 changes both the backgrounds and the colors passed on.
 */
private String[] colors = new String[]{"#d2149c", "#0080FF", "#424242", "#088A85", "#084B8A",
        "#886A08", "#3B0B0B", "#088A85", "#084B8A", "#6A0888",
		"#0080FF","#d2149c","#587639","#424242","#868A08","#088A85","#886A08","#3B0B0B","#088A85","#084B8A","#6A0888","#0080FF","#088A85","#084B8A","#6A0888","#0080FF","#d2149c","#587639","#424242",};
	/**
	 * Bundle.getInt yields 0 when the "id" key is absent, and the field also stays 0 when there
	 * are no extras at all. Listeners compare it with 1 (quiz) and 10 (high scores) on each click,
	 * not once at setup.
	 */
	public int id_valu=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_new);
        // setDisplayOptions with a single flag replaces all display options at once, so the action
        // bar shows only the custom view set two lines below and drops the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.abs_layout);
        settings_db=new TinyDB(getApplicationContext());
        // getExtras is null when the starting Intent carried no extras, hence the check before
        // reading "id".
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            id_valu = extras.getInt("id");
        }
        // The 26 buttons come from activity_category_new by fixed IDs. They are final so the
        // anonymous listeners below can read their text at click time.
        final Button g1=(Button)findViewById(R.id.b_group1);
        final Button g2=(Button)findViewById(R.id.b_group2);
        final Button g3=(Button)findViewById(R.id.b_group3);
        final Button g4=(Button)findViewById(R.id.b_group4);
        final Button g5=(Button)findViewById(R.id.b_group5);
        final Button g6=(Button)findViewById(R.id.b_group6);
        final Button g7=(Button)findViewById(R.id.b_group7);
        final Button g8=(Button)findViewById(R.id.b_group8);
        final Button g9=(Button)findViewById(R.id.b_group9);
        final Button g10=(Button)findViewById(R.id.b_group10);
        final Button g11=(Button)findViewById(R.id.b_group11);
        final Button g12=(Button)findViewById(R.id.b_group12);
        final Button g13=(Button)findViewById(R.id.b_group13);
        final Button g14=(Button)findViewById(R.id.b_group14);
        final Button g15=(Button)findViewById(R.id.b_group15);
        final Button g16=(Button)findViewById(R.id.b_group16);
        final Button g17=(Button)findViewById(R.id.b_group17);
        final Button g18=(Button)findViewById(R.id.b_group18);
        final Button g19=(Button)findViewById(R.id.b_group19);
        final Button g20=(Button)findViewById(R.id.b_group20);
        final Button g21=(Button)findViewById(R.id.b_group21);
        final Button g22=(Button)findViewById(R.id.b_group22);
        final Button g23=(Button)findViewById(R.id.b_group23);
        final Button g24=(Button)findViewById(R.id.b_group24);
        final Button g25=(Button)findViewById(R.id.b_group25);
        final Button g26=(Button)findViewById(R.id.b_group26);


        // INVISIBLE hides g1, g24, g25 and g26 while keeping their space in the layout, unlike
        // GONE. An invisible view gets no touch events, so their listeners below do not run while
        // they stay hidden.
        g1.setVisibility(View.INVISIBLE);
        g2.setVisibility(View.VISIBLE);
        g3.setVisibility(View.VISIBLE);
        g4.setVisibility(View.VISIBLE);
        g5.setVisibility(View.VISIBLE);
        g6.setVisibility(View.VISIBLE);
        g7.setVisibility(View.VISIBLE);
        g8.setVisibility(View.VISIBLE);
        g9.setVisibility(View.VISIBLE);
        g10.setVisibility(View.VISIBLE);
        g11.setVisibility(View.VISIBLE);
        g12.setVisibility(View.VISIBLE);
        g13.setVisibility(View.VISIBLE);
        g14.setVisibility(View.VISIBLE);
        g15.setVisibility(View.VISIBLE);
        g16.setVisibility(View.VISIBLE);
        g17.setVisibility(View.VISIBLE);
        g18.setVisibility(View.VISIBLE);
        g19.setVisibility(View.VISIBLE);
        g20.setVisibility(View.VISIBLE);
        g21.setVisibility(View.VISIBLE);
        g22.setVisibility(View.VISIBLE);
        g23.setVisibility(View.VISIBLE);
        g24.setVisibility(View.INVISIBLE);
        g25.setVisibility(View.INVISIBLE);
        g26.setVisibility(View.INVISIBLE);
        // A disabled button ignores taps, so g23's listener does not run even though g23 stays
        // visible.
        g23.setEnabled(false);
        // Each button takes colors[N-1], and the same index is sent as "Group_color" when that
        // button opens the quiz. So, apart from g23, the next screen gets the color the button was
        // drawn with.
        g1.setBackgroundColor(Color.parseColor(colors[0]));
        g2.setBackgroundColor(Color.parseColor(colors[1]));
        g3.setBackgroundColor(Color.parseColor(colors[2]));
        g4.setBackgroundColor(Color.parseColor(colors[3]));
        g5.setBackgroundColor(Color.parseColor(colors[4]));
        g6.setBackgroundColor(Color.parseColor(colors[5]));
        g7.setBackgroundColor(Color.parseColor(colors[6]));
        g8.setBackgroundColor(Color.parseColor(colors[7]));
        g9.setBackgroundColor(Color.parseColor(colors[8]));
        g10.setBackgroundColor(Color.parseColor(colors[9]));
        g11.setBackgroundColor(Color.parseColor(colors[10]));
        g12.setBackgroundColor(Color.parseColor(colors[11]));
        g13.setBackgroundColor(Color.parseColor(colors[12]));
        g14.setBackgroundColor(Color.parseColor(colors[13]));
        g15.setBackgroundColor(Color.parseColor(colors[14]));
        g16.setBackgroundColor(Color.parseColor(colors[15]));
        g17.setBackgroundColor(Color.parseColor(colors[16]));
        g18.setBackgroundColor(Color.parseColor(colors[17]));
        g19.setBackgroundColor(Color.parseColor(colors[18]));
        g20.setBackgroundColor(Color.parseColor(colors[19]));
        g21.setBackgroundColor(Color.parseColor(colors[20]));
        g22.setBackgroundColor(Color.parseColor(colors[21]));
        g23.setBackgroundColor(Color.parseColor(colors[22]));
        g24.setBackgroundColor(Color.parseColor(colors[23]));
        g25.setBackgroundColor(Color.parseColor(colors[24]));
        g26.setBackgroundColor(Color.parseColor(colors[25]));
        // This must stay after the colors[22] line, because the later call wins and leaves g23
        // white. Its "Group_color" extra still sends colors[22], not white.
        g23.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Every listener follows the same steps: store the index and label in TinyDB, then branch
        // on id_valu. With 1 it opens MainActivity with "Group" (the index), "Group_name" (the raw
        // button text) and "Group_color" (the matching colors entry). With 10 it opens Highscore
        // with no extras, and any other value stops after the TinyDB writes.
        g1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   settings_db.putInt("sel_group",0);
                    // replace removes every ⇛ in the label, not only a leading one, and keeps
                    // spaces: a label "⇛ ABC" is stored as " ABC". The "Group_name" extra below
                    // gets getText() unchanged, arrow included.
                    settings_db.putString("sel_group_name",g1.getText().toString().replace("⇛", ""));
                    if(id_valu==1) {
                        // A new Intent is built on each tap, and this activity is not finished
                        // here, so the started screen opens on top of the grid.
                        Intent myIntent = new Intent(category_new.this, MainActivity.class);
                        myIntent.putExtra("Group", 0);
                        myIntent.putExtra("Group_name", g1.getText());
                        myIntent.putExtra("Group_color", colors[0]);
                        category_new.this.startActivity(myIntent);
                    }
                    else if(id_valu==10) {
                        // Highscore is started without extras, so from this screen the selected
                        // group is recorded only in the two TinyDB keys written at the top of this
                        // listener.
                        Intent myIntent = new Intent(category_new.this, Highscore.class);
                        category_new.this.startActivity(myIntent);
                    }
                }

            });
        // Index 1 is used three times below, in the "sel_group" value, the "Group" extra and
        // colors[1]. Changing one without the others makes the stored index, the passed index and
        // the color disagree.
        g2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putString("sel_group_name",g2.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",1);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 1);
                    myIntent.putExtra("Group_name", g2.getText());
                    myIntent.putExtra("Group_color", colors[1]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putString("sel_group_name",g3.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",2);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 2);
                    myIntent.putExtra("Group_name", g3.getText());
                    myIntent.putExtra("Group_color", colors[2]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putString("sel_group_name",g4.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",3);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 3);
                    myIntent.putExtra("Group_name", g4.getText());
                    myIntent.putExtra("Group_color", colors[3]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putString("sel_group_name",g5.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",4);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 4);
                    myIntent.putExtra("Group_name", g5.getText());
                    myIntent.putExtra("Group_color", colors[4]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // From g6 to g8, and again from g13 on, the index is written before the name, the
                // reverse of g2 to g5 and g9 to g12. The two writes go to separate keys, so either
                // order stores the same values.
                settings_db.putInt("sel_group",5);
                settings_db.putString("sel_group_name",g6.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 5);
                    myIntent.putExtra("Group_name", g6.getText());
                    myIntent.putExtra("Group_color", colors[5]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putInt("sel_group",6);
                settings_db.putString("sel_group_name",g7.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 6);
                    myIntent.putExtra("Group_name", g7.getText());
                    myIntent.putExtra("Group_color", colors[6]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putInt("sel_group",7);
                settings_db.putString("sel_group_name",g8.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 7);
                    myIntent.putExtra("Group_name", g8.getText());
                    myIntent.putExtra("Group_color", colors[7]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                settings_db.putString("sel_group_name",g9.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",8);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 8);
                    myIntent.putExtra("Group_name", g9.getText());
                    myIntent.putExtra("Group_color", colors[8]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label is read when the button is tapped, not when onCreate runs. Changing a
                // button's text later changes both the stored name and the "Group_name" extra.
                settings_db.putString("sel_group_name",g10.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",9);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 9);
                    myIntent.putExtra("Group_name", g10.getText());
                    myIntent.putExtra("Group_color", colors[9]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putString("sel_group_name",g11.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",10);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    // Group 10 here is an index, unrelated to the id_valu value 10 tested a few
                    // lines down that selects the Highscore path.
                    myIntent.putExtra("Group", 10);
                    myIntent.putExtra("Group_name", g11.getText());
                    // Colors are not unique: colors[1], colors[10], colors[21] and colors[25] hold
                    // the same value. The "Group" index, not "Group_color", is what tells groups
                    // apart.
                    myIntent.putExtra("Group_color", colors[10]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putString("sel_group_name",g12.getText().toString().replace("⇛", ""));
                settings_db.putInt("sel_group",11);
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 11);
                    myIntent.putExtra("Group_name", g12.getText());
                    myIntent.putExtra("Group_color", colors[11]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",12);
                settings_db.putString("sel_group_name",g13.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 12);
                    myIntent.putExtra("Group_name", g13.getText());
                    myIntent.putExtra("Group_color", colors[12]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",13);
                settings_db.putString("sel_group_name",g14.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 13);
                    myIntent.putExtra("Group_name", g14.getText());
                    myIntent.putExtra("Group_color", colors[13]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",14);
                settings_db.putString("sel_group_name",g15.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 14);
                    myIntent.putExtra("Group_name", g15.getText());
                    myIntent.putExtra("Group_color", colors[14]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",15);
                settings_db.putString("sel_group_name",g16.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 15);
                    myIntent.putExtra("Group_name", g16.getText());
                    myIntent.putExtra("Group_color", colors[15]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",16);
                settings_db.putString("sel_group_name",g17.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 16);
                    myIntent.putExtra("Group_name", g17.getText());
                    myIntent.putExtra("Group_color", colors[16]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",17);
                settings_db.putString("sel_group_name",g18.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 17);
                    myIntent.putExtra("Group_name", g18.getText());
                    myIntent.putExtra("Group_color", colors[17]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",18);
                settings_db.putString("sel_group_name",g19.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 18);
                    myIntent.putExtra("Group_name", g19.getText());
                    myIntent.putExtra("Group_color", colors[18]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",19);
                settings_db.putString("sel_group_name",g20.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 19);
                    myIntent.putExtra("Group_name", g20.getText());
                    myIntent.putExtra("Group_color", colors[19]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",20);
                settings_db.putString("sel_group_name",g21.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 20);
                    myIntent.putExtra("Group_name", g21.getText());
                    myIntent.putExtra("Group_color", colors[20]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        // g22 is the last of the buttons left both visible and enabled by onCreate (g2 to g22), so
        // it is the highest group a tap on this screen can select.
        g22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",21);
                settings_db.putString("sel_group_name",g22.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 21);
                    myIntent.putExtra("Group_name", g22.getText());
                    myIntent.putExtra("Group_color", colors[21]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        // Runs only if g23 is enabled again. Index 22 follows the same N-1 rule as the other
        // buttons.
        g23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",22);
                settings_db.putString("sel_group_name",g23.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 22);
                    myIntent.putExtra("Group_name", g23.getText());
                    myIntent.putExtra("Group_color", colors[22]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        // g24 to g26 are invisible after onCreate, so these three listeners run only if those
        // buttons are shown again. Their indices 23 to 25 read colors[23] to colors[25], which are
        // still inside the 29-entry array.
        g24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",23);
                settings_db.putString("sel_group_name",g24.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 23);
                    myIntent.putExtra("Group_name", g24.getText());
                    myIntent.putExtra("Group_color", colors[23]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",24);
                settings_db.putString("sel_group_name",g25.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 24);
                    myIntent.putExtra("Group_name", g25.getText());
                    myIntent.putExtra("Group_color", colors[24]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
        g26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settings_db.putInt("sel_group",25);
                settings_db.putString("sel_group_name",g26.getText().toString().replace("⇛", ""));
                if(id_valu==1) {
                    Intent myIntent = new Intent(category_new.this, MainActivity.class);
                    myIntent.putExtra("Group", 25);
                    myIntent.putExtra("Group_name", g26.getText());
                    myIntent.putExtra("Group_color", colors[25]);
                    category_new.this.startActivity(myIntent);
                }
                else if(id_valu==10) {
                    Intent myIntent = new Intent(category_new.this, Highscore.class);
                    category_new.this.startActivity(myIntent);
                }
            }

        });
    // Flag 1 selects the POST branch of loadads. The resource ad unit ID is sent as the ID
    // parameter, but the string the server returns, not this resource value, becomes the banner's
    // unit ID in onPostExecute. execute must be called on the main thread, which onCreate runs on.
    new loadads(1).execute(getResources().getString(R.string.banner_ad_unit_id));


    }
    /**
     * Returns true without inflating a menu resource, so the options menu is left empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
	
    /**
     * Taps on action_settings are consumed without acting on them, and other items go to the
     * superclass. The empty menu above adds no action_settings item from here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the network request off the main thread in doInBackground and touches views only in
     * onPostExecute, which AsyncTask runs on the main thread. As a non-static inner class, it uses
     * the enclosing activity for findViewById and as the AdView context.
     */
    public class loadads extends AsyncTask<String,Void,String> {
        /**
         * 0 selects the GET request. Any other value selects the form POST.
         */
        private int byGetOrPost = 0;
        public loadads(int flag) {
            byGetOrPost = flag;
        }
        @Override
        protected void onPreExecute(){
        }
        /**
         * Returns the first response line as the ad unit ID, or "Exception: " plus the exception
         * message when any step throws, so nothing is thrown to the caller. Only adUnitIds[0] is
         * read, inside the try. If execute is called with no argument, the index error is caught
         * and returned as such a message.
         */
        @Override
        protected String doInBackground(String... adUnitIds) {
            // Stays empty when the server sends no body line.
            String str="";
            if(byGetOrPost == 0){ //means by Get Method

                try{
                    String ID = adUnitIds[0];
                    // URLEncoder form-encodes the ID in UTF-8 before it goes into the query
                    // string: spaces become + and reserved characters become %XX escapes.
                    String link="https://adserver.example/AdLink/ad.php?ID="+URLEncoder.encode(ID, "UTF-8");
                    // client.execute blocks while the request goes out and the response comes
                    // back, which is why this runs in doInBackground.
                    HttpClient client = new DefaultHttpClient();
                    HttpGet request = new HttpGet();
                    request.setURI(new URI(link));
                    HttpResponse response = client.execute(request);
                    // Any failure while reading, including a response with no entity, lands in the
                    // catch below like any other exception.
                    BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the response is used
                    String line = in.readLine();
                    // readLine returns null on an empty body, so sb and then str stay empty.
                    if (line != null) {
                        sb.append(line);
                    }
                    in.close();
                    str = sb.toString();
                } catch (Exception e){
                    // Catching Exception covers network errors, a bad URI and the encoding
                    // exception. The message is returned instead of thrown, so onPostExecute still
                    // runs with a string.
                    return "Exception: " + e.getMessage();
                }

            }
            else {
                try{
                    String ID = adUnitIds[0];
                    String PASS = "YOUR_AD_PASSWORD";
                    String link="https://adserver.example/ads/ad.php";
                    // Builds an application/x-www-form-urlencoded body with each key and value
                    // encoded separately. For example, an ID "a b" becomes ID=a+b, and "&" joins
                    // the PASS pair.
                    String data  = URLEncoder.encode("ID", "UTF-8") + "=" + URLEncoder.encode(ID, "UTF-8");
                    data += "&" + URLEncoder.encode("PASS", "UTF-8") + "=" +URLEncoder.encode(PASS, "UTF-8");
                    URL url = new URL(link);
                    URLConnection conn = url.openConnection();
                    // setDoOutput(true) makes the connection send a request body, and the HTTP
                    // implementation then uses POST instead of GET.
                    conn.setDoOutput(true);
                    // The body must be written and the writer closed before getInputStream, which
                    // sends the request and waits for the reply. This writer uses the platform
                    // default charset, but after URL encoding the body is plain ASCII.
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write( data );
                    wr.flush();
                    wr.close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    // Read the first line of the server response
                    String line = reader.readLine();
                    if (line != null)
                    {
                        // Append server response in string
                        sb.append(line);
                    }
                    reader.close();

                    // The POST branch keeps the same single line as the GET branch, so both return
                    // their result in the same form.
                    str = sb.toString();
                } catch(Exception e){
                    return "Exception: " + e.getMessage();
                }
            }
            return str;
        }
        /**
         * Runs on the main thread after doInBackground, so adding a view here is allowed.
         * result.trim() strips spaces and line endings from the server reply before it becomes the
         * unit ID. The same trim is applied to an "Exception: ..." result.
         */
        @Override
        protected void onPostExecute(String result){
            // The banner goes into the FrameLayout with ID adm in activity_category_new. Each run
            // of this task adds one more AdView to it.
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.adm);
            // Create the adView
            AdView adView = new AdView(category_new.this);
            // Size and unit ID have to be set on the AdView before loadAd is called, so these two
            // calls must stay ahead of it.
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(result.trim());
            adContainer.addView(adView);
            // A default request with no extra parameters. loadAd starts loading asynchronously,
            // and the banner fills the view added to the container once an ad arrives.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
}
