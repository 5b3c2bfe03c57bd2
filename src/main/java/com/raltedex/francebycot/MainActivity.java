/*
 * Shows the launcher screen as a list of the six subject names. A tap starts a detail screen for
 * that row, chosen by position, and passes the row's picture resource and name as extras.
 */
package com.raltedex.francebycot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: lists the six subjects. The first three open DetailsActivity, the last three Detail2,
 * each with the subject's picture as BUNDLE_IMAGE_ID and its name as "img_id".
 */
public class MainActivity extends AppCompatActivity {

    static final String[] NAMES = {"The Louvre", "Gwanghwamun", "Temple of Heaven",
            "Mr.Emmanuel Macron", "Mr.Samuel Paty", "France Flag"};
    /**
     * PICTURES is indexed in step with NAMES, so both arrays must keep the same length and order;
     * for example, row 4, "Mr.Samuel Paty", gets R.drawable.ez.
     */
    static final int[] PICTURES = {R.drawable.prezident, R.drawable.ez, R.drawable.flag_over_logo,
            R.drawable.prezident, R.drawable.ez, R.drawable.france_1200};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this,
                        position < 3 ? DetailsActivity.class : Detail2.class);
                // The key is picked by the same position test as the target class, so each screen
                // finds the picture under its own BUNDLE_IMAGE_ID.
                intent.putExtra(position < 3 ? DetailsActivity.BUNDLE_IMAGE_ID : Detail2.BUNDLE_IMAGE_ID,
                        PICTURES[position]);
                intent.putExtra("img_id", NAMES[position]);
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
