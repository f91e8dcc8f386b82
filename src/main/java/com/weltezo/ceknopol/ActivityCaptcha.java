/*
 * Runs the captcha step of a nopol lookup. BaseActivity turns incoming data into a CaptchaExtras,
 * chosen through getTargetClass, and hands it to onDataLoaded. Its nopol, sessionId, formToken,
 * formKey and captchaUrl feed every request here. The captcha image is fetched with the session
 * cookie. Refresh sends a NopolRequest again and submit sends a CaptchaRequest, each to a callback
 * object built from this activity, and a visible loading bar blocks a second request.
 * showDoneCaptcha swaps the captcha box for the result box and loads the result image into
 * CaptchaBitmapTarget. favorit posts captchaBitmap with extras.nopol on the EventBus.
 */
package com.weltezo.ceknopol;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.AssetListResult;
import com.arifariyan.baseassets.events.CacheEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.StringSignature;
import com.devspark.appmsg.AppMsg;
import com.norbsoft.typefacehelper.TypefaceHelper;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import np.weltezo.util.log.AppLogger;

import org.fentemex.baseinternet.requests.CaptchaRequest;
import org.fentemex.baseinternet.requests.NopolRequest;

import java.util.UUID;

public class ActivityCaptcha extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {
    @Bind(R.id.activity_captcha_captcha) ImageView captcha;
    @Bind(R.id.activity_captcha_done) ImageView done;
    @Bind(R.id.bg) ImageView background;
    @Bind(R.id.activity_captcha_inputcaptcha) EditText inputCaptcha;
    @Bind(R.id.activity_captcha_boxcaptcha) View boxCaptcha;
    @Bind(R.id.activity_captcha_boxdone) View boxDone;
    @Bind(R.id.loading) SmoothProgressBar loading;
    @Bind(R.id.activity_captcha_ads) LinearLayout adsContainer;
    @Bind(R.id.activity_captcha_favorit) Button btFavorit;
    @Bind(R.id.activity_captcha_progress) ProgressBar progressBar;
    /**
     * Set in onDataLoaded and read by every click handler, so those handlers depend on
     * onDataLoaded having run.
     */
    public CaptchaExtras extras;
    /**
     * Static, so it is shared by all instances and outlives the activity; favorit reads it, and
     * this class never assigns it.
     */
    public static Bitmap captchaBitmap;

    @Override
    protected Class getTargetClass() {
        return CaptchaExtras.class;
    }


    @OnClick(R.id.activity_captcha_favorit)
    void favorit(){
        AssetListResult data = new AssetListResult();
        // The encoded bitmap goes in secondaryText and the nopol in primaryText, and the result is
        // posted to the default EventBus for any subscriber.
        data.secondaryText = AppUtils.encodeBitmap(captchaBitmap);
        data.primaryText = extras.nopol;
        EventBus.getDefault().post(data);
    }


    @Override
    public void onDataLoaded(Object data) {
        extras = ((CaptchaExtras) data);
        AppLogger.debug("extras=" + gson.toJson(extras));
        setContentView(R.layout.activity_captcha);
        ButterKnife.bind(this);
        TypefaceHelper.typeface(this);
        Glide.with(this).load(R.drawable.background).into(background);
        inputCaptcha.setOnEditorActionListener(this);
        // Slides the captcha box in while the image is still loading.
        animateView(boxCaptcha, R.anim.slide_up, View.VISIBLE, null);
        loadCaptchaImage(extras.captchaUrl, extras.sessionId);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadBannerAd(adsContainer, getString(R.string.banner_ad_unit_id_captcha));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        // The up button finishes the activity; every other item goes to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    void loadCaptchaImage(String imageUrl, String sessionId) {
        AppLogger.debug("url=" + imageUrl);
        // imageUrl must come without a scheme. The PHPSESSID cookie ties the image to the session
        // whose id the CaptchaRequest later sends.
        final GlideUrl glideUrl = new GlideUrl("http://" + imageUrl,
                new LazyHeaders.Builder().addHeader(
                        "Cookie",
                        "PHPSESSID=" + sessionId + ";"
                ).build());
        // A random UUID signature gives every load a new cache key, so Glide never reuses a cached
        // captcha and each call fetches a fresh image.
        Glide.with(ActivityCaptcha.this).load(glideUrl).signature(new StringSignature(UUID.randomUUID().toString())).into(captcha);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_captcha_refreshcaptcha:
                reCaptcha();
                break;
            case R.id.activity_captcha_checkcaptcha:
                doSubmitCaptcha();
                break;
        }
    }

    @OnClick(R.id.activity_captcha_refreshcaptcha) void reCaptcha() {
        // A visible loading bar means a request is already in flight, so a tap at that point does
        // nothing.
        if (loading.getVisibility() != View.VISIBLE) {
            loading.setVisibility(View.VISIBLE);
            // Repeats the lookup for the same nopol, with null as the second argument, to get a
            // new captcha.
            NopolRequest request = new NopolRequest(extras.nopol, null);
            requestExecutor.executeCached(request, new NopolResultCallback(this));
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done key submits, and returning true consumes it; any other action returns
        // false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doSubmitCaptcha();
            return true;
        }
        return false;
    }

    @OnClick(R.id.activity_captcha_checkcaptcha) void doSubmitCaptcha() {
        // The keyboard is hidden even when the submit is refused.
        AppUtils.hideKeyboard(this);
        if (loading.getVisibility() != View.VISIBLE) {
            String captcha = inputCaptcha.getText().toString();
            AppLogger.debug("BRO PARAM " + extras.nopol);
            AppLogger.debug("BRO PARAM " + captcha);
            AppLogger.debug("BRO PARAM " + extras.sessionId);
            AppLogger.debug("BRO PARAM " + extras.formToken);
            AppLogger.debug("BRO PARAM " + extras.formKey);
            // Empty input posts an alert CacheEntry instead of sending a request; input made only
            // of spaces still counts as non-empty.
            if (captcha.equalsIgnoreCase("")) {
                EventBus.getDefault().post(new CacheEntry("Please input captcha value", AppMsg.STYLE_ALERT));
            } else {
                loading.setVisibility(View.VISIBLE);
                requestExecutor.executeCached(
                        new CaptchaRequest(
                                extras.nopol,
                                captcha,
                                extras.sessionId,
                                extras.formToken,
                                extras.formKey
                        ),
                        new CaptchaResultCallback(this)
                );
            }
        }
    }

    /**
     * Fades out the captcha box and slides in the done box. It then loads the result image with
     * the same session cookie and a fresh random signature, as loadCaptchaImage does, but as a
     * Bitmap handed to CaptchaBitmapTarget.
     */
    final void showDoneCaptcha(String imageUrl, String sessionId){
        animateView(boxCaptcha, R.anim.fade_out, View.GONE, null);
        animateView(boxDone, R.anim.slide_up, View.VISIBLE, null);
        final GlideUrl glideUrl = new GlideUrl("http://" + imageUrl,
                new LazyHeaders.Builder().addHeader(
                        "Cookie",
                        "PHPSESSID=" + sessionId + ";"
                ).build());

        // Integer.MIN_VALUE requests the image at its original size
        Glide.with(ActivityCaptcha.this)
                .load(glideUrl)
                .asBitmap()
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .into(new CaptchaBitmapTarget(
                        ActivityCaptcha.this,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE
                ));
    }
}
