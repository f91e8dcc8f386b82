/*
 * Application object that sets up process-wide services once at startup and answers two event
 * types from the default EventBus. onCreate initializes, in order, Hawk storage, the bus,
 * Facebook, Fabric with Crashlytics and Twitter, three Lato fonts, the ActiveAndroid database and
 * a Gson limited to @Expose fields. getAppContext returns the instance saved by the constructor,
 * and getTracker lazily creates one analytics Tracker per TrackerType. An empty StringBox starts
 * GCM registration through GcmRegisterTask, which shares gcmClient.
 */
package com.weltezo.ceknopol;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.StringBox;
import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.ResultInit;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import io.fabric.sdk.android.Fabric;
import np.weltezo.util.log.AppLogger;
import com.crashlytics.android.Crashlytics;
import com.norbsoft.typefacehelper.TypefaceCollection;
import com.norbsoft.typefacehelper.TypefaceHelper;
import com.orhanobut.hawk.Hawk;

public class NopolApplication extends MultiDexApplication {
    /**
     * Built in onCreate and null before it.
     */
    public static Gson gson;
    /**
     * Filled by getTracker, which is synchronized on the class.
     */
    public static HashMap<TrackerType, Tracker> trackers = new HashMap<>();
    /**
     * Set in the constructor, so getAppContext returns it as soon as the object exists.
     */
    private static NopolApplication instance;
    public static ResultInit initResult = new ResultInit();
    /**
     * Shared with GcmRegisterTask, which creates it if still null.
     */
    GoogleCloudMessaging gcmClient;
    private TypefaceCollection fontLibrary;

    public NopolApplication() {
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The first call for a type builds its Tracker and later calls return the cached one;
     * synchronized stops two threads building two for the same type.
     */
    public static synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(getAppContext());

            Tracker t;
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker("UA-00000000-0");
            } else {
                t = analytics.newTracker(R.xml.global_tracker);
            }
            trackers.put(trackerId, t);
        }

        return trackers.get(trackerId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can load during startup.
        MultiDex.install(this);

        AppLogger.debug("HASHCODE attachBaseContext " + hashCode());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Comes first because AppUtils.getSavedGcmRegId and GcmRegisterTask read and write through
        // Hawk.
        Hawk.init(getApplicationContext()).build();
        // Makes the onEvent methods below receive posted TextBox and StringBox events.
        EventBus.getDefault().register(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
        Fabric.with(this, new Crashlytics(), new Twitter(authConfig));

        // Slots 0, 1 and 2 are regular, bold and italic.
        fontLibrary = new TypefaceCollection.Builder()
                .set(0, Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf"))
                .set(1, Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"))
                .set(2, Typeface.createFromAsset(getAssets(), "fonts/Lato-Italic.ttf"))
                .create();
        TypefaceHelper.init(fontLibrary);


        Configuration configuration = new Configuration.Builder(this)
                .setDatabaseName("nopoldata.db")
                .setDatabaseVersion(1)
                .create();

        // Must run before any AppUtils query on NopolData.
        ActiveAndroid.initialize(configuration);

        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();


    }

    public void onEvent(TextBox msg) {
        Toast.makeText(this, msg.text, Toast.LENGTH_LONG).show();
    }

    public void onEvent(StringBox msg) {
        AppLogger.debug("GCM onEvent");
        // Empty text means there is no registration id, so a fresh client is created and
        // registration starts; other text is only logged.
        if (msg.text.isEmpty()) {
            AppLogger.debug("GCM onEvent EMPTY");
            gcmClient = GoogleCloudMessaging.getInstance(getApplicationContext());
            registerGcm();
        } else {
            AppLogger.debug("GCM onEvent KEY "+msg.text);
        }
    }

    private void registerGcm() {
        // The three nulls fill the Void varargs of execute.
        new GcmRegisterTask(this).execute(null, null, null);
    }

}
