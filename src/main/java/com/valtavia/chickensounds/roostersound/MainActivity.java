/*
 * Builds the launcher screen: after the ad SDK is initialised with the app id, it fills a list of
 * 25 title-and-image rows, all using the same hen picture, and hands the list to a vertical
 * RecyclerView through ProductAdapter. The adapter turns a tap on a row into a Detail screen for
 * that row's position.
 */
package com.valtavia.chickensounds.roostersound;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: lists the sounds in the order of Detail's ids, so row n opens sound n.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the list is built, so the ad SDK is started on every creation of the
        // launcher screen; ad_mob.App_id supplies the id.
        MobileAds.initialize(this, ad_mob.App_id);

        // The order here is the contract with Detail: the index of each add is the position a tap
        // passes on. Inserting or reordering a title shifts every sound below it; for example,
        // index 5 is Chicken 12, which plays chicken12.
        List<Model> list = new ArrayList<>();
        list.add(new Model("Angry Chicken", R.drawable.hen));
        list.add(new Model("Baby Chick Sounds", R.drawable.hen));
        list.add(new Model("Baby Chicks", R.drawable.hen));
        list.add(new Model("Baby Chicks Chirping", R.drawable.hen));
        list.add(new Model("Bantam Rooster Crowing", R.drawable.hen));
        list.add(new Model("Chicken 12", R.drawable.hen));
        list.add(new Model("Chicken Clucking", R.drawable.hen));
        list.add(new Model("Chicken Noises", R.drawable.hen));
        list.add(new Model("Chicken Sound", R.drawable.hen));
        list.add(new Model("Chicken Sound Effect", R.drawable.hen));
        list.add(new Model("Chicken Sounds", R.drawable.hen));
        list.add(new Model("Chickens Clucking", R.drawable.hen));
        list.add(new Model("Clucking Chicken", R.drawable.hen));
        list.add(new Model("Cock Crowing", R.drawable.hen));
        list.add(new Model("Cockadoodledoo Sound", R.drawable.hen));
        list.add(new Model("Goose Noise", R.drawable.hen));
        list.add(new Model("Poultry Domestic Geese And Chickens", R.drawable.hen));
        list.add(new Model("Rooster", R.drawable.hen));
        list.add(new Model("Rooster Alarm", R.drawable.hen));
        list.add(new Model("Rooster Call", R.drawable.hen));
        list.add(new Model("Rooster Crowing", R.drawable.hen));
        list.add(new Model("Rooster Crowing 2", R.drawable.hen));
        list.add(new Model("Rooster Noise", R.drawable.hen));
        list.add(new Model("Rooster Ringtone", R.drawable.hen));
        // A second Rooster at index 24. Rows are matched by position, not title, so this repeat
        // still opens a different sound from the Rooster at index 17.
        list.add(new Model("Rooster", R.drawable.hen));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ProductAdapter(this, list));
    }
}
