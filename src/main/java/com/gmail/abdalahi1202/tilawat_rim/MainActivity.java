/*
 * Wires each of twelve layout buttons to the activity class at the same position in onCreate. The
 * pairing depends on the order of the calls: open keeps the class in its listener, and a tap sends
 * an explicit intent from this activity to that class.
 */
package com.gmail.abdalahi1202.tilawat_rim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: one button per reciter, each opening that reciter's screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any open call, because findViewById only searches the view
        // tree that this inflates.
        setContentView(R.layout.activity_main);
        open(R.id.hizb_abdr, hizb_abdr.class);
        open(R.id.hizb_baha, hizb_baha.class);
        open(R.id.hizb_dahn, hizb_dahn.class);
        open(R.id.hizb_haron, hizb_haron.class);
        open(R.id.hizb_hassa, hizb_hassa.class);
        open(R.id.hizb_khadin, hizb_khadin.class);
        open(R.id.hizb_lek, hizb_lek.class);
        open(R.id.hizb_medsidi, hizb_medsidi.class);
        open(R.id.hizb_naji, hizb_naji.class);
        open(R.id.hizb_rajel, hizb_rajel.class);
        open(R.id.hizb_saed, hizb_saed.class);
        open(R.id.hizb_yed, hizb_yed.class);
    }

    /**
     * findViewById returns null for an id missing from the layout, so the setOnClickListener call
     * would then throw a NullPointerException during onCreate.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
