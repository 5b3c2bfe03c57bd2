/*
 * Shows one of three places, picked by the "img_id" string extra, with three tap buttons that each
 * keep two counts: a per-device count in SharedPreferences and a shared total in a Firebase
 * Realtime Database node. onCreate picks the place's node, base image and preferences file. It
 * then attaches a value listener that copies the node's three children into three text views, and
 * wires the buttons. Each tap raises the device count, asks the database to add one when a
 * connection is up, and swaps the picture for 2.5 seconds. onDestroy detaches the listener;
 * loadFullSizeBitmap hands a decode job to DecodeBitmapTask, which reports back through
 * onPostExecuted.
 */
package com.raltedex.francebycot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.raltedex.francebycot.utils.DecodeBitmapTask;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

/**
 * Screen for one place's counters; it implements DecodeBitmapTask.Listener so loadFullSizeBitmap
 * can pass this activity as the callback that receives the decoded bitmap.
 */
public class DetailsActivity extends AppCompatActivity implements DecodeBitmapTask.Listener {

    /**
     * Key of the int extra that onCreate checks; a missing extra reads as -1 and closes the screen
     * before anything else is set up.
     */
    static final String BUNDLE_IMAGE_ID = "BUNDLE_IMAGE_ID";
    /**
     * Read again at every click, so a click checks the connection state of that moment.
     */
    NetworkInfo activeNetwork;
    /**
     * Obtained once in onCreate; each branch asks it for its own place node.
     */
    FirebaseDatabase database;
    /**
     * Set only inside a matching branch, together with totalsListener, so whenever totalsListener
     * is non-null this reference is too, which onDestroy relies on.
     */
    DatabaseReference myRef;
    /**
     * Keeps the place's totals on screen until onDestroy removes it.
     */
    ValueEventListener totalsListener;
    /**
     * Last totals read from the three children; boxed and null until the first onDataChange
     * arrives, then replaced on every change.
     */
    Long value,sp_value,ep_value;
    /**
     * Kept so each click handler can ask for the current network state instead of reusing the one
     * read in onCreate.
     */
    ConnectivityManager cm;
    /**
     * Show the shared database totals, while p, s and e show the device's own counts for the same
     * three buttons.
     */
    TextView p_Fb,sp_fb,eb_fb;
    /**
     * Shared by the base image, every tap's swap image and every timer's restore, so the last load
     * to run decides what is shown.
     */
    private ImageView imageView;
    private DecodeBitmapTask decodeBitmapTask;

    //Buton counter 1
    SharedPreferences p_pref;
    /**
     * One editor is made in onCreate and reused for every tap; each apply writes whatever has been
     * put so far.
     */
    SharedPreferences.Editor p_editor;
    /**
     * Starts at the stored value and is raised in memory on each tap before being written back.
     * For example, stored 4 plus two taps writes 5 and then 6.
     */
    int p_count;
    /**
     * Reused by all three places for the first device count, bound in whichever branch runs.
     */
    TextView p;


    //Buton counter 2
    SharedPreferences s_pref;
    SharedPreferences.Editor s_editor;
    int s_count;
    TextView s;

    //Buton counter 3
    SharedPreferences e_pref;
    SharedPreferences.Editor e_editor;
    int e_count;
    TextView e;



    //Buton counter 1
    SharedPreferences ap_pref;
    /**
     * The ap_, as_ and ae_ fields play the same roles as p_, s_ and e_, but only for the
     * "Gwanghwamun" branch and its "Pref" file.
     */
    SharedPreferences.Editor ap_editor;
    int ap_count;


    //Buton counter 2
    SharedPreferences as_pref;
    SharedPreferences.Editor as_editor;
    int as_count;

    //Buton counter 3
    SharedPreferences ae_pref;
    SharedPreferences.Editor ae_editor;
    int ae_count;



    //Buton counter 1
    SharedPreferences cp_pref;
    /**
     * The cp_, cs_ and ce_ fields serve only the "Temple of Heaven" branch and its "MyPrefrence"
     * file.
     */
    SharedPreferences.Editor cp_editor;
    int cp_count;


    //Buton counter 2
    SharedPreferences cs_pref;
    SharedPreferences.Editor cs_editor;
    int cs_count;

    //Buton counter 3
    SharedPreferences ce_pref;
    SharedPreferences.Editor ce_editor;
    int ce_count;





    /**
     * Order matters here: the layout must be set before any findViewById, and the intent checks
     * run before any listener is attached, so an early finish leaves nothing to detach.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The connectivity service is fetched once and reused by every click handler.
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         activeNetwork = cm.getActiveNetworkInfo();


        database = FirebaseDatabase.getInstance();


        // The id's value is used only for this presence check; any id other than -1 lets the
        // screen continue.
        final int resId = getIntent().getIntExtra(BUNDLE_IMAGE_ID, -1);
        if (resId == -1) {
            // Returning right after finish leaves myRef and totalsListener null, so onDestroy's
            // null check skips the removal.
            finish();
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // Compared with equalsIgnoreCase, so "the louvre" picks the same branch. A name matching
        // none of the three leaves the counters at their layout text, the buttons without
        // listeners and no database listener attached.
        final String subject = bundle.getString("img_id");

        p_Fb = findViewById(R.id.p_cfb);
        sp_fb = findViewById(R.id.s_cfb);
        eb_fb = findViewById(R.id.e_cfb);




        // "The Louvre" uses the "pamper_president" node, the "MyPref" file and the prezident base
        // image.
        if(subject.equalsIgnoreCase("The Louvre")){

            myRef = database.getReference("pamper_president");
        // addValueEventListener returns the same listener object, which is kept so onDestroy can
        // detach exactly this one.
        totalsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // The cast unboxes the Long, so each child is expected to hold a number.
                value = (long) dataSnapshot.child("pmpr_president").getValue(Long.class);
                // Each total is written as plain digits, for example 42 shows as "42".
                p_Fb.setText(String.valueOf(value));


                sp_value = (long) dataSnapshot.child("shoe_president").getValue(Long.class);
                sp_fb.setText(String.valueOf(sp_value));

                ep_value = (long) dataSnapshot.child("egg_president").getValue(Long.class);
                eb_fb.setText(String.valueOf(ep_value));



                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                Log.d("TAG" , "Value is: " + sp_value);





            }


            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("TAG", "Failed to read value.", error.toException());
            }
        });

        // Bound inside each branch, so the image view is only found when a place matched.
        imageView = findViewById(R.id.image);

            Glide.with(imageView)
                    .load(R.drawable.prezident)
                    .into(imageView);


        // Tapping the picture leaves the screen the same way the back key does.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // All three counters of this place share the "MyPref" file under different keys, and the
        // other places use "Pref" and "MyPrefrence", so the same key names never clash between
        // places.
        p_pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The editor is taken once here and kept in the field for the click handler.
        p_editor = p_pref.edit();
        p_count = p_pref.getInt("key_name",0);


        p = findViewById(R.id.p_count);
        // Reads the key again rather than using p_count; both hold the same number at this point,
        // 0 on the first run.
        p.setText(String.valueOf(p_pref.getInt("key_name",0)));



        // getSharedPreferences returns one shared instance per file name, so p_pref, s_pref and
        // e_pref are the same object and only their keys tell the counters apart.
        s_pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        s_editor = s_pref.edit();
        s_count = s_pref.getInt("key_nae",0);

        s = findViewById(R.id.s_count);
        s.setText(String.valueOf(s_pref.getInt("key_nae",0)));



        e_pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        e_editor = e_pref.edit();
        e_count = e_pref.getInt("key_nam",0);


        e = findViewById(R.id.e_count);
        e.setText(String.valueOf(e_pref.getInt("key_nam",0)));


        // First button: raises pmpr_president in the database and key_name locally, then shows
        // presi_pmpr for a moment.
        ImageButton p_imgbutton = findViewById(R.id.imageButton);
        p_imgbutton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // Null means no active network, and the short-circuit skips the isConnected call,
                // so the write is attempted only when a connection is reported up.
                activeNetwork = cm.getActiveNetworkInfo();
                if ((activeNetwork != null) && activeNetwork.isConnected()) {

                    try {
                        // The database adds one to the total it holds. For example, 41 becomes
                        // 42, and the listener then brings 42 back into value and the text.
                        myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                    }


                        catch (Exception e) {
                        // Inside this catch, e names the exception, not the TextView field, which
                        // is why the field is not touched here.
                        Log.i("warning", "Error checking internet connection", e);
                    }
                }
                // The device count rises even when the write was skipped, so offline taps show up
                // only locally. For example, stored 4 and an offline tap give 5 here while the
                // database total stays put.
                p_count++;

                p_editor.putInt("key_name",p_count);
                // apply updates the in-memory values at once and saves to disk later, so the
                // getInt on the next line already sees the new number.
                p_editor.apply();

                p.setText(String.valueOf(p_pref.getInt("key_name",0)));





                // Loading through the application context keeps the request from being bound to
                // this activity's lifecycle, so a pending load is not cancelled when the screen
                // closes.
                Glide.with(getApplicationContext())
                        .load(R.drawable.presi_pmpr)
                        .into(imageView);

                // Runs for 2500 ms and ticks every 1000 ms, but onTick is empty, so only onFinish
                // acts. Each tap makes its own timer: taps at 0 s and 1 s restore the base image
                // at 2.5 s and load it once more at 3.5 s.
                CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        Glide.with(getApplicationContext())
                                .load(R.drawable.prezident)
                                .into(imageView);

                    }
                };
                // Starting the timer is what brings the base image back; without it the swap image
                // would stay.
                countDownTimer.start();

            }
        });

        // Second button: same steps as the first, with the shoe_president child, the key_nae key
        // and the pre_shoe image.
        ImageButton s_imgbutton = findViewById(R.id.imageButton2);
        s_imgbutton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                activeNetwork = cm.getActiveNetworkInfo();
                if ((activeNetwork != null) && activeNetwork.isConnected()) {

                    try {
                        // Same pattern as the first button: the database adds one, skipped
                        // offline.
                        myRef.child("shoe_president").setValue(ServerValue.increment(1));
                    }


                    catch (Exception e) {
                        Log.i("warning", "Error checking internet connection", e);
                    }
                }

                // Raised whether or not the database write ran.
                s_count++;

                s_editor.putInt("key_nae",s_count);
                // The new value is readable through s_pref at once, because s_pref and p_pref are
                // the same instance.
                s_editor.apply();
                s.setText(String.valueOf(s_pref.getInt("key_nae",0)));


                // Swap image for this button; the timer below puts prezident back after 2.5
                // seconds.
                Glide.with(getApplicationContext())
                        .load(R.drawable.pre_shoe)
                        .into(imageView);

                CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        Glide.with(getApplicationContext())
                                .load(R.drawable.prezident)
                                .into(imageView);

                    }
                };

                countDownTimer.start();


            }
        });

        // Third button: egg_president child, key_nam key and egg_pre image, otherwise the same
        // steps.
        ImageButton e_imgbutton = findViewById(R.id.imageButton3);
        e_imgbutton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                activeNetwork = cm.getActiveNetworkInfo();
                if ((activeNetwork != null) && activeNetwork.isConnected()) {

                    try {
                        // The write does not wait for the first read of ep_value.
                        myRef.child("egg_president").setValue(ServerValue.increment(1));
                    }


                    catch (Exception e) {
                        // Here too e is the caught exception, not the third counter's TextView.
                        Log.i("warning", "Error checking internet connection", e);
                    }
                }

                e_count++;

                e_editor.putInt("key_nam",e_count);
                e_editor.apply();

                // Shows the value just stored, for example 3 after three taps on a fresh install.
                e.setText(String.valueOf(e_pref.getInt("key_nam",0)));


                Glide.with(getApplicationContext())
                        .load(R.drawable.egg_pre)
                        .into(imageView);

                CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        Glide.with(getApplicationContext())
                                .load(R.drawable.prezident)
                                .into(imageView);

                    }
                };

                countDownTimer.start();


            }
        });


    }




    else if(subject.equalsIgnoreCase("Gwanghwamun"))
        {

        // "Gwanghwamun" uses the "mr_tech" node but reads and writes the same three child names as
        // the other places.
        myRef = database.getReference("mr_tech");

        // Same mirroring as the first branch, now fed by the "mr_tech" node, so the three text
        // views show that node's totals.
        totalsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // The read goes through the unboxing cast the first branch describes, so each
                // child must hold a number here too.
                value = (long) dataSnapshot.child("pmpr_president").getValue(Long.class);
                p_Fb.setText(String.valueOf(value));


                sp_value = (long) dataSnapshot.child("shoe_president").getValue(Long.class);
                sp_fb.setText(String.valueOf(sp_value));

                ep_value = (long) dataSnapshot.child("egg_president").getValue(Long.class);
                eb_fb.setText(String.valueOf(ep_value));



                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                Log.d("TAG" , "Value is: " + sp_value);





            }


            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("TAG", "Failed to read value.", error.toException());
            }
        });


            // The ez image is this place's base picture, loaded now and restored after every tap.
            imageView = findViewById(R.id.image);

            Glide.with(imageView)
                    .load(R.drawable.ez)
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // The "Pref" file reuses the key names key_name, key_nae and key_nam, but a separate
            // file keeps these counts apart from the other places.
            ap_pref = getApplicationContext().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            ap_editor = ap_pref.edit();
            ap_count = ap_pref.getInt("key_name",0);


            // Rebinds the shared p field, now backed by ap_pref instead of p_pref.
            p = findViewById(R.id.p_count);
            p.setText(String.valueOf(ap_pref.getInt("key_name",0)));





            // Same instance as ap_pref, since the file name is the same.
            as_pref = getApplicationContext().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            as_editor = as_pref.edit();
            as_count = as_pref.getInt("key_nae",0);

            s = findViewById(R.id.s_count);
            s.setText(String.valueOf(as_pref.getInt("key_nae",0)));



            ae_pref = getApplicationContext().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            ae_editor = ae_pref.edit();
            ae_count = ae_pref.getInt("key_nam",0);


            e = findViewById(R.id.e_count);
            e.setText(String.valueOf(ae_pref.getInt("key_nam",0)));





            // First button for this place: pmpr_president child, key_name key, paty_pmpr swap
            // image.
            ImageButton img_btn = findViewById(R.id.imageButton);
            img_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }

                    // Counted locally even when offline.
                    ap_count++;

                    ap_editor.putInt("key_name",ap_count);
                    ap_editor.apply();
                   // Reads back the value just applied, so the text matches ap_count.
                   p.setText(String.valueOf(ap_pref.getInt("key_name",0)));

                    Glide.with(getApplicationContext())
                            .load(R.drawable.paty_pmpr)
                            .into(imageView);

                    // Same 2.5 second swap as the first branch, restoring ez.
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ez)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();
                }
            });



            ImageButton s_imgbutton = findViewById(R.id.imageButton2);
            s_imgbutton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {


                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            // Adds one to the "mr_tech" total, and only when the network is up
                            // at the tap.
                            myRef.child("shoe_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }


                    // Counted locally even when offline.
                    as_count++;

                    as_editor.putInt("key_nae",as_count);
                    as_editor.apply();

                    s.setText(String.valueOf(as_pref.getInt("key_nae",0)));


                    // Swap image for this button; the timer restores ez.
                    Glide.with(getApplicationContext())
                            .load(R.drawable.ez_shoe)
                            .into(imageView);

                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ez)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();


                }
            });

            // Third button for this place: egg_president child, key_nam key, ez_egg swap image.
            ImageButton e_imgbutton = findViewById(R.id.imageButton3);
            e_imgbutton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            myRef.child("egg_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }


                    // Counted locally whatever the network did.
                    ae_count++;

                    ae_editor.putInt("key_nam",ae_count);
                    ae_editor.apply();

                    e.setText(String.valueOf(ae_pref.getInt("key_nam",0)));


                    Glide.with(getApplicationContext())
                            .load(R.drawable.ez_egg)
                            .into(imageView);

                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.ez)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();


                }
            });



        }

    else if(subject.equalsIgnoreCase("Temple of Heaven"))
        {

            // "Temple of Heaven" uses the "flag" node with the same three child names.
            myRef = database.getReference("flag");

                // Same mirroring, now fed by the "flag" node.
                totalsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                value = (long) dataSnapshot.child("pmpr_president").getValue(Long.class);
                p_Fb.setText(String.valueOf(value));


                sp_value = (long) dataSnapshot.child("shoe_president").getValue(Long.class);
                sp_fb.setText(String.valueOf(sp_value));

                ep_value = (long) dataSnapshot.child("egg_president").getValue(Long.class);
                eb_fb.setText(String.valueOf(ep_value));



                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                Log.d("TAG" , "Value is: " + sp_value);





            }


            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w("TAG", "Failed to read value.", error.toException());
            }
        });

            imageView = findViewById(R.id.image);

            // The screen opens on flag_over_logo, while every timer in this branch restores
            // franceflag, so after the first tap the base picture is franceflag.
            Glide.with(imageView)
                    .load(R.drawable.flag_over_logo)
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // The "MyPrefrence" file holds this place's three device counts under the shared key
            // names.
            cp_pref = getApplicationContext().getSharedPreferences("MyPrefrence", Context.MODE_PRIVATE);
            cp_editor = cp_pref.edit();
            cp_count = cp_pref.getInt("key_name",0);


            p = findViewById(R.id.p_count);
            p.setText(String.valueOf(cp_pref.getInt("key_name",0)));





            // Same instance as cp_pref, since the name matches.
            cs_pref = getApplicationContext().getSharedPreferences("MyPrefrence", Context.MODE_PRIVATE);
            cs_editor = cs_pref.edit();
            cs_count = cs_pref.getInt("key_nae",0);

            s = findViewById(R.id.s_count);
            s.setText(String.valueOf(cs_pref.getInt("key_nae",0)));



            ce_pref = getApplicationContext().getSharedPreferences("MyPrefrence", Context.MODE_PRIVATE);
            ce_editor = ce_pref.edit();
            ce_count = ce_pref.getInt("key_nam",0);


            e = findViewById(R.id.e_count);
            e.setText(String.valueOf(ce_pref.getInt("key_nam",0)));





            // First button for this place: pmpr_president child, key_name key, pre_pmpr swap
            // image.
            ImageButton img_btn = findViewById(R.id.imageButton);
            img_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            // The database adds one to the "flag" total. For example, 7 becomes
                            // 8.
                            myRef.child("pmpr_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }

                    // Counted locally even when the write was skipped.
                    cp_count++;

                    cp_editor.putInt("key_name",cp_count);
                    cp_editor.apply();
                   p.setText(String.valueOf(cp_pref.getInt("key_name",0)));

                    Glide.with(getApplicationContext())
                            .load(R.drawable.pre_pmpr)
                            .into(imageView);

                    // After 2.5 seconds this loads franceflag rather than the first image shown.
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.franceflag)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();
                }
            });



            // Second button for this place: shoe_president child, key_nae key, flag_shoe swap
            // image.
            ImageButton s_imgbutton = findViewById(R.id.imageButton2);
            s_imgbutton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            // The write does not wait for the first read of sp_value.
                            myRef.child("shoe_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }


                    // Counted locally whatever the network did.
                    cs_count++;

                    cs_editor.putInt("key_nae",cs_count);
                    cs_editor.apply();

                    s.setText(String.valueOf(cs_pref.getInt("key_nae",0)));


                    Glide.with(getApplicationContext())
                            .load(R.drawable.flag_shoe)
                            .into(imageView);

                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.franceflag)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();


                }
            });

            // Third button for this place: egg_president child, key_nam key, flag_egg swap image.
            ImageButton e_imgbutton = findViewById(R.id.imageButton3);
            e_imgbutton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    activeNetwork = cm.getActiveNetworkInfo();
                    if ((activeNetwork != null) && activeNetwork.isConnected()) {

                        try {
                            // Adds one to the egg_president total, only if the network is up at
                            // the tap.
                            myRef.child("egg_president").setValue(ServerValue.increment(1));
                        }


                        catch (Exception e) {
                            Log.i("warning", "Error checking internet connection", e);
                        }
                    }


                    // Counted locally even when the write was skipped.
                    ce_count++;

                    ce_editor.putInt("key_nam",ce_count);
                    ce_editor.apply();

                    e.setText(String.valueOf(ce_pref.getInt("key_nam",0)));


                    Glide.with(getApplicationContext())
                            .load(R.drawable.flag_egg)
                            .into(imageView);

                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            Glide.with(getApplicationContext())
                                    .load(R.drawable.franceflag)
                                    .into(imageView);

                        }
                    };

                    countDownTimer.start();


                }
            });


        }
    }

    /**
     * Only passes the call on; the database listener stays attached while the screen is paused, so
     * totals keep updating in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops database changes from reaching views of a destroyed screen.
        // The null check covers the early finish and an unmatched place name, where nothing was
        // attached.
        if (totalsListener != null) {
            myRef.removeEventListener(totalsListener);
        }
    }


    /**
     * Maps a thumbnail drawable to its large version and starts decoding it sized to the screen;
     * the result is delivered later to onPostExecuted.
     */
    private void loadFullSizeBitmap(int resId) {
        int fullImgId;
        switch (resId) {
            case R.drawable.p1:
                fullImgId = R.drawable.p1_big;
                break;
            case R.drawable.p2:
                fullImgId = R.drawable.p2_big;
                break;
            case R.drawable.p3:
                fullImgId = R.drawable.p3_big;
                break;
            case R.drawable.p4:
                fullImgId = R.drawable.p4_big;
                break;
            case R.drawable.p5:
                fullImgId = R.drawable.p5_big;
                break;
            // Any other id, including -1, falls back to p1_big, so a decode target is always
            // chosen.
            default:
                fullImgId = R.drawable.p1_big;
                break;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, system bars included, so the decode target is
        // the full physical screen size.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The task gets this activity as its listener, which is how the bitmap reaches
        // onPostExecuted; the field keeps a reference to the running task.
        decodeBitmapTask = new DecodeBitmapTask(getResources(), fullImgId, width, height, this);
        decodeBitmapTask.execute();
    }

    /**
     * Listener callback from DecodeBitmapTask with the decoded bitmap; its body is empty, so the
     * bitmap is not shown anywhere.
     */
    @Override
    public void onPostExecuted(Bitmap bitmap) {
    }
}
