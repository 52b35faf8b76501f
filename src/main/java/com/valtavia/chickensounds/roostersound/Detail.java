/*
 * Shows one sound, chosen by the position passed in the launching intent, with three buttons for
 * it: Play, Stop and set as ringtone. The Play and Ring handlers each compare the id text with the
 * strings 0 through 24 and pick a raw resource, and for a given id both pick the same sound. Play
 * and Stop share the mp field. Play replaces it with a new started player, and Stop, the back key
 * and the toolbar arrow all go through stopPlaying, which releases it and clears it. Ring copies
 * the raw resource to external storage, registers the copy with MediaStore and makes it the
 * default ringtone.
 */
package com.valtavia.chickensounds.roostersound;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity serves one chosen sound: id is fixed in onCreate and never changes afterwards,
 * while mp changes with every Play, Stop and exit.
 */
public class Detail extends AppCompatActivity {
    /**
     * Banner view from the layout; it is loaded once in onCreate and not touched afterwards.
     */
    private AdView mAdView;
    /**
     * Text form of the position extra, such as "7"; every button handler branches on it.
     */
    String id;
    /**
     * Holds the player from the most recent Play press. It is null before the first press and
     * after Stop releases it.
     */
    MediaPlayer mp;
    /**
     * Toolbar from the layout, installed as the support action bar so that the title and the back
     * arrow appear in it.
     */
    Toolbar mActionBarToolbar;
    /**
     * Loaded once in onCreate, and shown by setRingTone and stopPlaying only when isLoaded reports
     * it ready; nothing in this class loads it again after it has been shown.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        //banner_Ad
        mAdView = findViewById(R.id.adView);
        // The request is built with default settings; loading runs in the background and onCreate
        // does not wait for it.
        mAdView.loadAd(new AdRequest.Builder().build());

        //interstitialAd
        mInterstitialAd = new InterstitialAd(this);
        // Loading starts here so the ad has time to become ready before the user presses Stop or
        // Ring; until then those presses only log a message.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        //Our Toolbar
        mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        // The title is the same fixed text for every sound; getSupportActionBar is not null here
        // because the toolbar was installed on the line before.
        getSupportActionBar().setTitle("Hen Sounds");
        mActionBarToolbar.setTitleTextColor(Color.WHITE);
        mActionBarToolbar.setNavigationIcon(R.drawable.back);
        // Leaving through the toolbar arrow stops the sound, as the back key does.
        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so stopPlaying still runs on this screen right
                // after it and releases the player before the activity goes away.
                finish();
                stopPlaying();
            }
        });
        // The extra may be of any type, since toString turns it into text; for example an Integer
        // 7 becomes "7". The launching intent must carry it, or getExtras or get returns null and
        // toString throws.
        id = getIntent().getExtras().get("position").toString();
        Log.d("id", id);

        // Stop handler: the toast and the log line run on every press, before any id check.
        findViewById(R.id.stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Detail.this, "STOP", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                // matches tests the whole string against the pattern, so "1" does not match "10".
                // Every branch here makes the same call, so any id from 0 to 24 stops the sound
                // and any other id does nothing.
                if (id.matches("0")) {
                    stopPlaying();
                }
                if (id.matches("1")) {
                    stopPlaying();
                }
                if (id.matches("2")) {
                    stopPlaying();
                }
                if (id.matches("3")) {
                    stopPlaying();
                }
                if (id.matches("4")) {
                    stopPlaying();
                }
                if (id.matches("5")) {
                    stopPlaying();
                }
                if (id.matches("6")) {
                    stopPlaying();
                }
                if (id.matches("7")) {
                    stopPlaying();
                }
                if (id.matches("8")) {
                    stopPlaying();
                }
                if (id.matches("9")) {
                    stopPlaying();
                }
                if (id.matches("10")) {
                    stopPlaying();
                }
                if (id.matches("11")) {
                    stopPlaying();
                }
                if (id.matches("12")) {
                    stopPlaying();
                }
                if (id.matches("13")) {
                    stopPlaying();
                }
                if (id.matches("14")) {
                    stopPlaying();
                }
                if (id.matches("15")) {
                    stopPlaying();
                }
                if (id.matches("16")) {
                    stopPlaying();
                }
                if (id.matches("17")) {
                    stopPlaying();
                }
                if (id.matches("18")) {
                    stopPlaying();
                }
                if (id.matches("19")) {
                    stopPlaying();
                }
                if (id.matches("20")) {
                    stopPlaying();
                }
                if (id.matches("21")) {
                    stopPlaying();
                }
                if (id.matches("22")) {
                    stopPlaying();
                }
                if (id.matches("23")) {
                    stopPlaying();
                }
                if (id.matches("24")) {
                    stopPlaying();
                }
            }


        });
        // Ring handler: it only picks the resource, and all further work, including the ad,
        // happens in setRingTone.
        findViewById(R.id.ring).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch passes the file name for the copy and an android.resource URI that
                // names the same raw resource. For example, id "5" copies raw/chicken12 to
                // hensounds/chicken12.mp3 on external storage. Ids 17 and 24 both use rooster.mp3,
                // so they write the same copy.
                if (id.matches("0")) {
                    setRingTone("angry_chicken.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/angry_chicken");
                }
                if (id.matches("1")) {
                    setRingTone("baby_chick_sounds.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/baby_chick_sounds");
                }
                if (id.matches("2")) {
                    setRingTone("baby_chicks.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/baby_chicks");
                }
                if (id.matches("3")) {
                    setRingTone("baby_chicks_chirping.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/baby_chicks_chirping");
                }
                if (id.matches("4")) {
                    setRingTone("bantam_rooster_crowing.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/bantam_rooster_crowing");
                }
                if (id.matches("5")) {
                    setRingTone("chicken12.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken12");
                }
                if (id.matches("6")) {
                    setRingTone("chicken_clucking.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken_clucking");
                }
                if (id.matches("7")) {
                    setRingTone("chicken_noises.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken_noises");
                }
                if (id.matches("8")) {
                    setRingTone("chicken_sound.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken_sound");
                }
                if (id.matches("9")) {
                    setRingTone("chicken_sound_effect.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken_sound_effect");
                }
                if (id.matches("10")) {
                    setRingTone("chicken_soundssss.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chicken_soundssss");
                }
                if (id.matches("11")) {
                    setRingTone("chickens_clucking.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/chickens_clucking");
                }
                if (id.matches("12")) {
                    setRingTone("clucking_chicken.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/clucking_chicken");
                }
                if (id.matches("13")) {
                    setRingTone("cock_crowing.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/cock_crowing");
                }
                if (id.matches("14")) {
                    setRingTone("cockadoodledoo_sound.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/cockadoodledoo_sound");
                }
                if (id.matches("15")) {
                    setRingTone("goose_noise.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/goose_noise");
                }
                if (id.matches("16")) {
                    setRingTone("poultry_domestic_geese_and_chickens.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/poultry_domestic_geese_and_chickens");
                }
                if (id.matches("17")) {
                    setRingTone("rooster.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster");
                }
                if (id.matches("18")) {
                    setRingTone("rooster_alarm.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_alarm");
                }
                if (id.matches("19")) {
                    setRingTone("rooster_call.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_call");
                }
                if (id.matches("20")) {
                    setRingTone("rooster_crowing.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_crowing");
                }
                if (id.matches("21")) {
                    setRingTone("rooster_crowing2.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_crowing2");
                }
                if (id.matches("22")) {
                    setRingTone("rooster_noise.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_noise");
                    // For id 22 only, after the ringtone is set, the player from the last Play
                    // press is started again if one is held. After Stop, or before any Play press,
                    // mp is null and nothing plays.
                    if (mp != null) {
                        mp.start();
                    }
                }
                if (id.matches("23")) {
                    setRingTone("rooster_ringtone.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster_ringtone");
                }
                if (id.matches("24")) {
                    setRingTone("rooster.mp3", "android.resource://com.valtavia.chickensounds.roostersound/raw/rooster");
                }
            }
        });


        // Play handler: the old player is dropped before the new one is chosen, so two sounds
        // never overlap from repeated presses.
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Detail.this, "PLAY", Toast.LENGTH_SHORT).show();
                // Each press releases the player from the last press and creates a new one in mp.
                if (mp != null) {
                    mp.release();
                }
                // Ids 0, 23 and 24 build the player on the activity and the rest on the
                // application context. Either way create returns a prepared player, so start can
                // follow directly.
                if (id.matches("0")) {
                    mp = MediaPlayer.create(Detail.this, R.raw.angry_chicken);
                    mp.start();

                }
                if (id.matches("1")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.baby_chick_sounds);
                    mp.start();

                }
                if (id.matches("2")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.baby_chicks);
                    mp.start();

                }
                if (id.matches("3")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.baby_chicks_chirping);
                    mp.start();

                }
                if (id.matches("4")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.bantam_rooster_crowing);
                    mp.start();

                }
                if (id.matches("5")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken12);
                    mp.start();

                }
                if (id.matches("6")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken_clucking);
                    mp.start();

                }
                if (id.matches("7")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken_noises);
                    mp.start();

                }
                if (id.matches("8")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken_sound);
                    mp.start();

                }
                if (id.matches("9")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken_sound_effect);
                    mp.start();

                }
                if (id.matches("10")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chicken_soundssss);
                    mp.start();

                }
                if (id.matches("11")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.chickens_clucking);
                    mp.start();
                }
                if (id.matches("12")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.clucking_chicken);
                    mp.start();

                }
                if (id.matches("13")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.cock_crowing);
                    mp.start();

                }
                if (id.matches("14")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.cockadoodledoo_sound);
                    mp.start();

                }
                if (id.matches("15")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.goose_noise);
                    mp.start();

                }
                if (id.matches("16")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.poultry_domestic_geese_and_chickens);
                    mp.start();
                }
                if (id.matches("17")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster);
                    mp.start();
                }
                if (id.matches("18")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster_alarm);
                    mp.start();

                }
                if (id.matches("19")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster_call);
                    mp.start();

                }
                if (id.matches("20")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster_crowing);
                    mp.start();

                }
                if (id.matches("21")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster_crowing2);
                    mp.start();

                }
                if (id.matches("22")) {
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.rooster_noise);
                    mp.start();
                }
                if (id.matches("23")) {
                    mp = MediaPlayer.create(Detail.this, R.raw.rooster_ringtone);
                    mp.start();

                }
                // Ids 17 and 24 play the same rooster resource.
                if (id.matches("24")) {
                    mp = MediaPlayer.create(Detail.this, R.raw.rooster);
                    mp.start();

                }
            }
        });
    }

    /**
     * Copies one raw sound to external storage and makes it the default ringtone. fileName names
     * the copy inside the hensounds folder, and path must be an android.resource URI that the
     * content resolver can open. The steps run in this order because the MediaStore row points at
     * the finished copy and records its size.
     */
    private void setRingTone(String fileName, String path) {
        // The ad is shown before the work begins; the copy and the registration go on while it is
        // on screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        AudioManager audioManager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        // Switches the device ringer to normal mode so the new ringtone can be heard; this changes
        // the setting for the whole device.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // create the custom file on SDcard
        File ringtoneFile = new File(Environment.getExternalStorageDirectory()
                + "/hensounds", fileName);
        // mkdirs also creates any missing parents of the hensounds folder.
        if (!ringtoneFile.getParentFile().exists()) {
            ringtoneFile.getParentFile().mkdirs();
        }
        // An empty file is created only when none exists. A copy left by an earlier press is kept
        // here and is truncated later, when FileOutputStream opens it for writing.
        if (!ringtoneFile.exists()) {
            try {
                ringtoneFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // get uri
        Uri uri = Uri.parse(path);
        ContentResolver conResolver = this.getContentResolver();
        // to open stream from uri
        AssetFileDescriptor assetFD = null;
        try {
            // Opens the raw resource read-only; a FileNotFoundException is ignored at this point,
            // which leaves assetFD null.
            assetFD = conResolver.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e1) {

        }

        // copy file to sdcard from raw resource
        try {
            // Copies in 1024-byte chunks until read returns -1. Writing only bytesRead bytes keeps
            // stale buffer data out of the last chunk; for example, a 2500-byte sound is written
            // as 1024, 1024 and 452 bytes.
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            // try-with-resources closes both streams before the catch below runs, whether the copy
            // succeeded or failed.
            try (FileInputStream fis = assetFD.createInputStream();
                 FileOutputStream fos = new FileOutputStream(ringtoneFile)) {
                while ((bytesRead = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            Toast.makeText(this,
                    "Ringtone feature is not working",
                    Toast.LENGTH_LONG).show();
            // Returning skips the MediaStore step, so a failed copy never becomes the ringtone.
            return;
        }

        // create values object to hold ringtone attributes
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        // Every copy gets the same title, whichever sound was chosen.
        values.put(MediaStore.MediaColumns.TITLE, "Demo ringtone");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // Read after the copy has finished, so the size matches the bytes just written.
        values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        // These four flags mark the row as a ringtone only, not as a notification, an alarm or a
        // music track.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        try {
            // getContentUriForPath picks the MediaStore audio table from the file's path, and the
            // row URI returned by insert is what becomes the default ringtone.
            Uri newUri = conResolver.insert(MediaStore.Audio.Media
                            .getContentUriForPath(ringtoneFile.getAbsolutePath()),
                    values);
            RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
                    RingtoneManager.TYPE_RINGTONE, newUri);
            // Shown only once the ringtone is set. If insert or setting the default throws, only
            // the failure toast appears.
            Toast.makeText(this,
                    "Ringtone set successfully",
                    Toast.LENGTH_LONG).show();

        } catch (Throwable t) {
            // Catching Throwable means any exception or error from insert or from the
            // default-ringtone call ends here with this toast, instead of escaping the click
            // handler.
            Toast.makeText(this,
                    "Ringtone feature is not working",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the interstitial whenever one is loaded. The player in mp is stopped if it is playing,
     * and released even if it has already finished.
     */
    private void stopPlaying() {
        // Stop, the back key and the toolbar arrow all pass through here, so any of them may bring
        // up the ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            // Clearing the field lets the next Play press skip its release call, and it keeps the
            // id-22 Ring branch from starting a player that has been released.
            mp = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first and the sound is stopped afterwards, the same order
        // the toolbar arrow uses.
        super.onBackPressed();
        stopPlaying();
    }
}
