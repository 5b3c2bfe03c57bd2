/*
 * Shows one of three subjects, chosen by the "img_id" extra, with three buttons. Each click adds
 * one to a shared Firebase total under that subject's database root when the device is online. It
 * also always adds one to a per-device count in SharedPreferences, plays a sound and swaps the
 * picture for a couple of seconds. A live value listener copies the three remote totals into their
 * own text views, while the local counts are read once in onCreate and then kept in fields. The
 * screen also hosts a banner ad and an options menu to rate, share or exit, and it frees the
 * players, ad and listener in onDestroy.
 */
package com.raltedex.francebycot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import com.bumptech.glide.Glide;
import com.raltedex.francebycot.utils.DecodeBitmapTask;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

/**
 * Implements DecodeBitmapTask.Listener so that a DecodeBitmapTask started by loadFullSizeBitmap
 * can hand its bitmap back to this activity through onPostExecuted.
 */
public class Detail2 extends AppCompatActivity implements DecodeBitmapTask.Listener {

    /**
     * Shared by all three subjects. onCreate stores the reference to the chosen subject's root in
     * myRef, and the listener and every button write go through that one reference.
     */
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Keeps the subject's totals on screen until onDestroy removes it.
     */
    ValueEventListener totalsListener;
    /**
     * One player per button, each started by its own button's click and released in onDestroy.
     */
    MediaPlayer mpp, mps, mpe;
    ImageView imageView;
    /**
     * p, s and e show this device's local counts. The *_fb views show the remote totals that the
     * value listener fills in.
     */
    TextView p, s, e;
    TextView eb_fb, p_Fb, sp_fb;
    /**
     * cm is kept so each click can ask it again for the active network. activeNetwork is null when
     * no network is active, so every use checks for null first.
     */
    ConnectivityManager cm;
    NetworkInfo activeNetwork;
    /**
     * Last totals read from Firebase. They stay null until the first snapshot arrives. A click
     * does not read them: Firebase adds one to the total it holds.
     */
    Long value, sp_value, ep_value;
    /**
     * Intent extra key for the image id. onCreate uses -1 as its default, so a missing extra
     * closes the screen.
     */
    static final String BUNDLE_IMAGE_ID = "BUNDLE_IMAGE_ID";
    AdView adView;
    /**
     * Holds the decode task that loadFullSizeBitmap creates. Its result comes back through
     * onPostExecuted.
     */
    private DecodeBitmapTask decodeBitmapTask;
    private AppBarConfiguration mAppBarConfiguration;

    /**
     * Counts for the first subject. All three handles open the same "MyPref" file and differ only
     * by key ("key_name", "key_nae", "key_nam"), so the three counts live side by side in one
     * file.
     */
    SharedPreferences p_pref;
    SharedPreferences.Editor p_editor;
    int p_count;
    SharedPreferences s_pref;
    SharedPreferences.Editor s_editor;
    int s_count;
    SharedPreferences e_pref;
    SharedPreferences.Editor e_editor;
    int e_count;

    /**
     * Counts for the second subject, kept in the "Pref" file under the same three key names.
     * Because the file differs, these counts don't collide with the first subject's.
     */
    SharedPreferences ap_pref;
    SharedPreferences.Editor ap_editor;
    int ap_count;
    SharedPreferences as_pref;
    SharedPreferences.Editor as_editor;
    int as_count;
    SharedPreferences ae_pref;
    SharedPreferences.Editor ae_editor;
    int ae_count;

    /**
     * Counts for the third subject, in the "MyPrefrence" file, again under the same key names as
     * the other two groups.
     */
    SharedPreferences cp_pref;
    SharedPreferences.Editor cp_editor;
    int cp_count;
    SharedPreferences cs_pref;
    SharedPreferences.Editor cs_editor;
    int cs_count;
    SharedPreferences ce_pref;
    SharedPreferences.Editor ce_editor;
    int ce_count;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The players and the ad view are created in onCreate before the image id check, so they
        // exist here even when onCreate finished early.
        super.onDestroy();
        mpp.release();
        mps.release();
        mpe.release();
        adView.destroy();
        // totalsListener stays null when onCreate returned early or the subject matched no branch.
        // In those cases nothing was registered on myRef, and myRef itself may be null, so the
        // guard skips the removal.
        if (totalsListener != null) {
            myRef.removeEventListener(totalsListener);
        }
    }

    /**
     * Order of set-up: layout and toolbar, sound players, ad, action bar, connectivity and
     * database handles, then the image id check. The subject branch then binds the database root,
     * the starting image, the preference file and the three click handlers.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // All three players are built from the same raw resource. Each is still a separate player,
        // so each button's sound can start on its own.
        mpp = MediaPlayer.create(this, R.raw.p);
        mps = MediaPlayer.create(this, R.raw.p);
        mpe = MediaPlayer.create(this, R.raw.p);

        // The Audience Network SDK is initialised before the AdView is built and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // This second load attaches adListener through the load config, which is how the callbacks
        // above get hooked to the banner.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Connectivity is read here and again at every click, so a click uses the state at click
        // time.
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        database = FirebaseDatabase.getInstance();

        // The image id only gates entry; the subject itself comes from the "img_id" string extra
        // below. With no id the screen finishes and returns before any view or listener is bound.
        int imageId = getIntent().getIntExtra(BUNDLE_IMAGE_ID, -1);
        if (imageId == -1) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // Matched with equalsIgnoreCase, so "france flag" selects the same branch as "France
        // Flag". A subject that matches none of the three leaves the buttons without handlers and
        // the counts blank.
        final String subject = bundle.getString("img_id");

        // These three remote total views are shared by every branch. Only the database root behind
        // them changes.
        p_Fb = findViewById(R.id.p_cfb);
        sp_fb = findViewById(R.id.s_cfb);
        eb_fb = findViewById(R.id.e_cfb);

        //Setting image ..........
        if (subject.equalsIgnoreCase("Mr.Emmanuel Macron")) {

            //Loading fb values..............
            myRef = database.getReference("pamper_president");
            // addValueEventListener returns the listener it registered, which is kept so onDestroy
            // can remove the same object.
            totalsListener = myRef.addValueEventListener(new ValueEventListener() {
                // Each child read below must hold a number, since longValue is called on the
                // result. The three values are assigned in order, each straight into its view.
                @Override
                public void onDataChange(DataSnapshot messageSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.

                    value = messageSnapshot.child("pmpr_president").getValue(Long.class).longValue();
                    p_Fb.setText(String.valueOf(value));

                    sp_value = messageSnapshot.child("shoe_president").getValue(Long.class).longValue();
                    sp_fb.setText(String.valueOf(sp_value));

                    ep_value = messageSnapshot.child("egg_president").getValue(Long.class).longValue();
                    eb_fb.setText(String.valueOf(ep_value));

                    Log.d("TAG", "Value is: " + sp_value);

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w("TAG", "Failed to read value.", error.toException());
                }
            });
            //Loading fb values end..............


            imageView = findViewById(R.id.image);
            Glide.with(imageView).load(R.drawable.prezident).into(imageView);

            // Tapping the picture leaves the screen. Detail2.super.onBackPressed calls the
            // AppCompatActivity version directly rather than any override in this class.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Detail2.super.onBackPressed();
                }
            });
            //..............................preference................................

            p_pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            // One editor is made here and reused by every click on the matching button. Each click
            // calls apply on it again.
            p_editor = p_pref.edit();
            // The stored count is read once into a field. From here on, clicks increment the field
            // and write it back rather than re-reading the file.
            p_count = p_pref.getInt("key_name", 0); //0 is the default value
            p = findViewById(R.id.p_count);
            p.setText(String.valueOf(p_pref.getInt("key_name", 0)));

            s_pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            s_editor = s_pref.edit();
            s_count = s_pref.getInt("key_nae", 0); //0 is the default value
            s = findViewById(R.id.s_count);
            s.setText(String.valueOf(s_pref.getInt("key_nae", 0)));

            e_pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            e_editor = e_pref.edit();
            e_count = e_pref.getInt("key_nam", 0); //0 is the default value
            e = findViewById(R.id.e_count);
            e.setText(String.valueOf(e_pref.getInt("key_nam", 0)));

            final ImageButton button1 = findViewById(R.id.imageButton);

            // Click flow: optional remote increment, local increment and display, sound, then a
            // temporary picture. A restore timer puts back the subject's base image.
            button1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The remote write is attempted only if the network is connected at the click.
                    // The local count below is bumped either way.
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        // Only exceptions thrown by the call itself reach this catch. The write
                        // finishes later, out of this handler.
                        try {
                            //adding 1 to firebase database
                            // Firebase adds one to the total it holds. For example, 41 becomes
                            // 42, and the listener then echoes 42 back into value.
                            myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }
                    //adding 1 to shared preference

                    p_count++;
                    // The in-memory count is bumped first and then stored. For example, a stored 4
                    // is read as 4 in onCreate, becomes 5 on this click, and 5 is written under
                    // "key_name".
                    p_editor.putInt("key_name", p_count);   //key-name,value-count
                    p_editor.apply();
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // this read already returns the new value, 5 in the example above.
                    p.setText(String.valueOf(p_pref.getInt("key_name", 0)));

                    //set image when user clicks
                    mpp.start();
                    // The application context is passed to Glide, so the load is tied to the app
                    // rather than this screen's lifecycle.
                    Glide.with(getApplicationContext()).load(R.drawable.presi_pmpr).into(imageView);
                    // A 2500 ms timer with empty ticks acts as a one-shot delay; only onFinish
                    // does work. Each click starts its own timer. Clicks at 0 s and 1 s put the
                    // base image back at 2.5 s, and the second timer reloads it again at 3.5 s.
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.prezident).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });

            // Same flow as the first button, using the "shoe_president" child, the "key_nae" count
            // and the shoe picture.
            final ImageButton button2 = findViewById(R.id.imageButton2);
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("shoe_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }
                    //adding 1 to shared preference

                    s_count++;
                    s_editor.putInt("key_nae", s_count);   //key-name,value-count
                    s_editor.apply();
                    s.setText(String.valueOf(s_pref.getInt("key_nae", 0)));

                    //set image when user clicks
                    mps.start();
                    Glide.with(getApplicationContext()).load(R.drawable.prezi_shoes).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.prezident).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });

            // Same flow again, using the "egg_president" child, the "key_nam" count and the egg
            // picture.
            final ImageButton button3 = findViewById(R.id.imageButton3);
            button3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("egg_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }

                    }
                    //adding 1 to e shared preference

                    e_count++;
                    e_editor.putInt("key_nam", e_count);   //key-name,value-count
                    e_editor.apply();
                    e.setText(String.valueOf(e_pref.getInt("key_nam", 0)));

                    //set image when user clicks
                    mpe.start();
                    Glide.with(getApplicationContext()).load(R.drawable.egg_pre).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.prezident).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });

        }  //Pamper president end...................

//........................................Samuel Paty start..........................
        else if (subject.equalsIgnoreCase("Mr.Samuel Paty")) {

            //Loading fb values..............
            myRef = database.getReference("mr_tech");
            // The second subject reads from its own root but uses the same three child names, so
            // both the listener and the buttons stay the same apart from the root.
            totalsListener = myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot messageSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.

                    value = messageSnapshot.child("pmpr_president").getValue(Long.class).longValue();
                    p_Fb.setText(String.valueOf(value));

                    sp_value = messageSnapshot.child("shoe_president").getValue(Long.class).longValue();
                    sp_fb.setText(String.valueOf(sp_value));

                    ep_value = messageSnapshot.child("egg_president").getValue(Long.class).longValue();
                    eb_fb.setText(String.valueOf(ep_value));

                    Log.d("TAG", "Value is: " + sp_value);

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w("TAG", "Failed to read value.", error.toException());
                }
            });
            //Loading fb values end..............


            imageView = findViewById(R.id.image);
            Glide.with(imageView).load(R.drawable.ez).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Detail2.super.onBackPressed();
                }
            });

            //..............................preference................................
            ap_pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
            // From here the local counts use the "Pref" file, so this subject's numbers start from
            // their own stored values, or 0 when the key is absent.
            ap_editor = ap_pref.edit();
            ap_count = ap_pref.getInt("key_name", 0); //0 is the default value
            p = findViewById(R.id.p_count);
            p.setText(String.valueOf(ap_pref.getInt("key_name", 0)));

            as_pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
            as_editor = as_pref.edit();
            as_count = as_pref.getInt("key_nae", 0); //0 is the default value
            s = findViewById(R.id.s_count);
            s.setText(String.valueOf(as_pref.getInt("key_nae", 0)));

            ae_pref = getApplicationContext().getSharedPreferences("Pref", MODE_PRIVATE);
            ae_editor = ae_pref.edit();
            ae_count = ae_pref.getInt("key_nam", 0); //0 is the default value
            e = findViewById(R.id.e_count);
            e.setText(String.valueOf(ae_pref.getInt("key_nam", 0)));

            //for pamper
            final ImageButton button1 = findViewById(R.id.imageButton);
            // Writes the same "pmpr_president" child as the first subject, but under "mr_tech",
            // and shows paty_pmpr until its timer restores the base image ez.
            button1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            // The child name stays "pmpr_president" under this root as well.
                            // Renaming it here alone would split it from the reader above.
                            myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }

                    }
                    //adding 1 to shared preference
                    ap_count++;
                    ap_editor.putInt("key_name", ap_count);   //key-name,value-count
                    ap_editor.apply();
                    p.setText(String.valueOf(ap_pref.getInt("key_name", 0)));

                    //set image when user clicks
                    mpp.start();
                    Glide.with(getApplicationContext()).load(R.drawable.paty_pmpr).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.ez).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });
            //end for pamper

            //for shoes
            final ImageButton button2 = findViewById(R.id.imageButton2);
            // Shoe button for this subject: it bumps "shoe_president" and the "key_nae" count in
            // "Pref", then shows ez_shoe for 2.5 s.
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("shoe_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }
                    //adding 1 to shared preference

                    as_count++;
                    as_editor.putInt("key_nae", as_count);   //key-name,value-count
                    as_editor.apply();
                    s.setText(String.valueOf(as_pref.getInt("key_nae", 0)));

                    //set image when user clicks
                    mps.start();
                    Glide.with(getApplicationContext()).load(R.drawable.ez_shoe).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.ez).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });
            //end for shoes

            //for egg
            final ImageButton button3 = findViewById(R.id.imageButton3);
            // Egg button for this subject: it bumps "egg_president" and the "key_nam" count in
            // "Pref", then shows ez_egg for 2.5 s.
            button3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {

                            //adding 1 to firebase database
                            myRef.child("egg_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }
                    //adding 1 to shared preference

                    ae_count++;
                    ae_editor.putInt("key_nam", ae_count);   //key-name,value-count
                    ae_editor.apply();
                    e.setText(String.valueOf(ae_pref.getInt("key_nam", 0)));

                    //set image when user clicks
                    mpe.start();
                    Glide.with(getApplicationContext()).load(R.drawable.ez_egg).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.ez).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });
            //end for egg

        }
//........................................Samuel Paty end..........................

//........................................france Flag start..........................
        else if (subject.equalsIgnoreCase("France Flag")) {

            //Loading fb values..............
            myRef = database.getReference("flag");
            // The third subject reads and writes under the "flag" root, with the same child names
            // as the other two.
            totalsListener = myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot messageSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.

                    value = messageSnapshot.child("pmpr_president").getValue(Long.class).longValue();
                    p_Fb.setText(String.valueOf(value));

                    sp_value = messageSnapshot.child("shoe_president").getValue(Long.class).longValue();
                    sp_fb.setText(String.valueOf(sp_value));

                    ep_value = messageSnapshot.child("egg_president").getValue(Long.class).longValue();
                    eb_fb.setText(String.valueOf(ep_value));

                    Log.d("TAG", "Value is: " + sp_value);

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w("TAG", "Failed to read value.", error.toException());
                }
            });
            //Loading fb values end..............


            imageView = findViewById(R.id.image);
            Glide.with(imageView).load(R.drawable.france_1200).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Detail2.super.onBackPressed();
                }
            });

            //..............................preference................................
            cp_pref = getApplicationContext().getSharedPreferences("MyPrefrence", MODE_PRIVATE);
            // From here the local counts use the "MyPrefrence" file, kept apart from the other
            // subjects' files.
            cp_editor = cp_pref.edit();
            cp_count = cp_pref.getInt("key_name", 0); //0 is the default value
            p = findViewById(R.id.p_count);
            p.setText(String.valueOf(cp_pref.getInt("key_name", 0)));

            cs_pref = getApplicationContext().getSharedPreferences("MyPrefrence", MODE_PRIVATE);
            cs_editor = cs_pref.edit();
            cs_count = cs_pref.getInt("key_nae", 0); //0 is the default value
            s = findViewById(R.id.s_count);
            s.setText(String.valueOf(cs_pref.getInt("key_nae", 0)));

            ce_pref = getApplicationContext().getSharedPreferences("MyPrefrence", MODE_PRIVATE);
            ce_editor = ce_pref.edit();
            ce_count = ce_pref.getInt("key_nam", 0); //0 is the default value
            e = findViewById(R.id.e_count);
            e.setText(String.valueOf(ce_pref.getInt("key_nam", 0)));

            //start for pamper
            final ImageButton button1 = findViewById(R.id.imageButton);

            // Flag button one: it bumps "pmpr_president" under "flag" and the "key_name" count in
            // "MyPrefrence", then shows flag_pmpr for 2.5 s.
            button1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }

                    //adding 1 to shared preference
                    cp_count++;
                    cp_editor.putInt("key_name", cp_count);   //key-name,value-count
                    cp_editor.apply();
                    p.setText(String.valueOf(cp_pref.getInt("key_name", 0)));

                    //set image when user clicks
                    mpp.start();
                    Glide.with(getApplicationContext()).load(R.drawable.flag_pmpr).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.france_1200).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });
            //end for pamper

            //start for shoes
            final ImageButton button2 = findViewById(R.id.imageButton2);
            // Flag button two: it bumps "shoe_president" and the "key_nae" count, then shows
            // flag_shoe for 2.5 s.
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("shoe_president").setValue(ServerValue.increment(1));
                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }

                    //adding 1 to shared preference
                    cs_count++;
                    cs_editor.putInt("key_nae", cs_count);   //key-name,value-count
                    cs_editor.apply();
                    s.setText(String.valueOf(cs_pref.getInt("key_nae", 0)));

                    //set image when user clicks
                    mps.start();
                    Glide.with(getApplicationContext()).load(R.drawable.flag_shoe).into(imageView);
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.france_1200).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });
            //end for shoes

            //start for Egg
            final ImageButton button3 = findViewById(R.id.imageButton3);
            // Flag button three: it bumps "egg_president" and the "key_nam" count, then shows
            // flag_egg.
            button3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        try {
                            //adding 1 to firebase database
                            myRef.child("egg_president").setValue(ServerValue.increment(1));

                        } catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }

                    //adding 1 to e shared preference
                    ce_count++;
                    ce_editor.putInt("key_nam", ce_count);   //key-name,value-count
                    ce_editor.apply();
                    e.setText(String.valueOf(ce_pref.getInt("key_nam", 0)));

                    //set image when user clicks
                    mpe.start();
                    Glide.with(getApplicationContext()).load(R.drawable.flag_egg).into(imageView);
                    // This timer runs for 2000 ms, not 2500, so the flag returns 2 s after an egg
                    // click. A click at 0 s shows flag_egg until 2 s.
                    CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            Glide.with(getApplicationContext()).load(R.drawable.france_1200).into(imageView);
                        }
                    };
                    countDownTimer.start();
                }
            });

        }


    }

    /**
     * The options menu is built from the drawer's menu resource. Returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_main_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rate) {
            // The store app is tried first through the market scheme with this app's package name.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened page out of the back stack. NEW_DOCUMENT together with
            // MULTIPLE_TASK opens it as its own task each time.
            myApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(myApp);
            } catch (ActivityNotFoundException e) {
                // Used when no installed app handles the market scheme. The web store page then
                // opens in whatever app handles http links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        if (id == R.id.share) {
            // Sends plain text holding a short message and the package name to any app that
            // accepts ACTION_SEND with type text/plain.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check my app" + "\n" + getPackageName());

            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        if (id == R.id.exit) {
            // Closes every activity in this task's affinity.
            ActivityCompat.finishAffinity(this);
        }

        // Ids not handled above fall through to the default handling. The handled ids also reach
        // this line, exit after finishAffinity has been requested.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a small drawable id to its large version, falling back to p1_big for ids not listed. It
     * then starts a decode sized to the full screen, which reports back through this activity as
     * listener.
     */
    private void loadFullSizeBitmap(int resourceId) {
        int fullSizeBitmapResId = 0;
        switch (resourceId) {
            case R.drawable.p1:
                fullSizeBitmapResId = R.drawable.p1_big;
                break;
            case R.drawable.p2:
                fullSizeBitmapResId = R.drawable.p2_big;
                break;
            case R.drawable.p3:
                fullSizeBitmapResId = R.drawable.p3_big;
                break;
            case R.drawable.p4:
                fullSizeBitmapResId = R.drawable.p4_big;
                break;
            case R.drawable.p5:
                fullSizeBitmapResId = R.drawable.p5_big;
                break;
            default:
                fullSizeBitmapResId = R.drawable.p1_big;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the whole display size, including areas such as system bars, so the
        // bitmap is decoded for the full physical screen.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        decodeBitmapTask = new DecodeBitmapTask(getResources(), fullSizeBitmapResId, width, height, this);
        decodeBitmapTask.execute();
    }



    @Override
    public void onPostExecuted(Bitmap bitmap) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button leaves the screen the same way as the back button.
        onBackPressed();
        return true;
    }
}
