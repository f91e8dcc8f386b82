/*
 * Shows the About screen and sends the user from its buttons to outside apps or web pages.
 * BaseActivity calls onDataLoaded, which sets the layout, binds views, fills in the version label
 * and sets up the Like button. Each @OnClick handler forwards to one private helper. The store,
 * Twitter and Facebook helpers try an app-specific route first, fall back to a web URL, and report
 * an analytics event. The tweet share is started for a result with request code 100, and
 * onActivityResult reports it only when that code comes back with RESULT_OK.
 */
package com.weltezo.ceknopol;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.bumptech.glide.Glide;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.LikeView;
import com.norbsoft.typefacehelper.ActionBarHelper;
import com.norbsoft.typefacehelper.TypefaceHelper;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

import np.weltezo.util.log.AppLogger;

public class ActivityAbout extends BaseActivity {
    /**
     * Holds the bound bg view after ButterKnife.bind runs in onDataLoaded, and is null before
     * that.
     */
    @Bind(R.id.bg) ImageView background;

    @Override
    public void onDataLoaded(Object data) {
        // setContentView has to come before ButterKnife.bind, because binding looks the views up
        // in this layout.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);
        Glide.with(this).load(R.drawable.background).into(background);
        // The support action bar is preferred, and the platform bar is used only when the support
        // one is absent; with neither, no title is set.
        if (getSupportActionBar() != null) {
            ActionBarHelper.setTitle(getSupportActionBar(), "About");
        } else if (getActionBar() != null) {
            ActionBarHelper.setTitle(getActionBar(), "About");
        }

        try {
            // getPackageInfo for this app's own package gives its versionName, and the label shows
            // it with a v in front, so versionName 1.2 gives v1.2. If the lookup throws, the trace
            // is printed and the label keeps its layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.activity_about_version)).setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Points the Like button at a Facebook page object and sets its standard style with the
        // extra text shown inline.
        LikeView likeView = (LikeView) findViewById(R.id.like_view);
        likeView.setObjectIdAndType(
                "https://www.facebook.com/acmestudio",
                LikeView.ObjectType.PAGE);
        likeView.setLikeViewStyle(LikeView.Style.STANDARD);
        likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);

    }

    @OnClick(R.id.activity_about_lain) void lainnya() {
        openProductStore();
    }

    @OnClick(R.id.activity_about_rating) void rating() {
        openPlayStore();
    }

    @OnClick(R.id.activity_about_twitter_follow) void follow() {
        openTwitter(ActivityAbout.this);
    }

    @OnClick(R.id.activity_about_twitter_share) void twitterShare() {
        shareTwitter();
    }

    @OnClick(R.id.activity_about_email) void email() {
        sendEmail();
    }

    @OnClick(R.id.activity_about_fb) void openFB() {
        startActivity(buildFacebookIntent(ActivityAbout.this));
    }

    @OnClick(R.id.activity_about_invite_fb) void inviteFB() {
        inviteFacebookFriends();
    }

    @OnClick(R.id.activity_about_share_fb) void shareFB() {
        shareToFacebook("");
    }

    @OnClick(R.id.activity_about_disclaimer) void openDisclaimer() {
        launchActivity(null, 5);
    }

    private void openPlayStore() {
        // The market: URI opens the store app. When no activity handles it, startActivity throws
        // ActivityNotFoundException and the same details page opens through the https store URL
        // instead.
        try {
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weltezo.stnk"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weltezo.stnk"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Runs after whichever of the two startActivity calls returned normally.
        sendAnalyticsEvent("Open Play Store");
    }

    private void openProductStore() {
        try {
            // Same two-step route as openPlayStore, but for a store search by publisher instead of
            // one app's page.
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:AcmeStudio"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:AcmeStudio"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        sendAnalyticsEvent("Open Product");
    }


    private void openTwitter(Context context) {

        Intent intent;

        try {
            // getPackageInfo throws when the Twitter app is not installed, and the catch then
            // picks the web profile URL instead of the app URI.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=TWITTER_USER_ID"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/acmestudio"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Started through the passed context; follow passes this activity.
        context.startActivity(intent);
        sendAnalyticsEvent("Open Twitter");

    }

    private void shareTwitter() {
        try {
            // The builder prefills the tweet text and attaches the app's store link. new URL can
            // throw MalformedURLException; in that case the trace is printed and no composer
            // starts.
            TweetComposer.Builder builder = new TweetComposer.Builder(this);
            builder.text("JakTor - Pengingat Pajak Motor @acmestudio #JakTor")
                    .url(new URL("https://play.google.com/store/apps/details?id=com.weltezo.stnk"));
            Intent intent = builder.createIntent();
            // Request code 100 is the value onActivityResult checks to recognise this tweet.
            startActivityForResult(intent, 100);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    private void sendEmail()
    {
        // ACTION_SENDTO with mailto data limits the handlers to mail apps. The chooser lets the
        // user pick one each time, and the subject is fixed.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - JakTor");
        emailIntent.setData(Uri.parse("mailto:info@acmestudio.example"));
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(emailIntent, "Silahkan pilih Email client Anda"));
    }

    private void inviteFacebookFriends() {
        // When the invite dialog cannot be shown, nothing is displayed, but the analytics event
        // below is still sent.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl("http://asset.acmestudio.example/public/applink/jaktor_applink.html")
                    .setPreviewImageUrl("http://asset.acmestudio.example/public/jaktor/app_invite.jpg")
                    .build();
            AppInviteDialog.show(this, content);
        }
        sendAnalyticsEvent("invite Facebook Friend");
    }

    /**
     * Builds the intent without starting it; openFB starts it. The installed-app check works like
     * openTwitter's, and the analytics event is sent while building, before the activity starts.
     */
    private Intent buildFacebookIntent(final Context context) {

        Intent intent;
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/FACEBOOK_PAGE_ID"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/acmestudio"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        sendAnalyticsEvent("Open Facebook");
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; only the tweet result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled tweet is not logged.
        if (resultCode == RESULT_OK){
            // Both RESULT_OK and request code 100 are required, so results for other requests are
            // ignored.
            if (requestCode == 100) {
                AppLogger.debug("twit sukses");
                sendAnalyticsEvent("Share Twitter");
            }
        }
    }

}
