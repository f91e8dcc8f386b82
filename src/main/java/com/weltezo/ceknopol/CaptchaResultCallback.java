/*
 * Handles the server's reply to a submitted captcha, sharing ActivityCaptcha's loading, boxCaptcha
 * and extras fields. onResult hides the spinner, then either shows the result image or alerts and
 * slides the captcha box back in. onSuccess does nothing. Errors hide the spinner and post an
 * alert on the EventBus, so the screen in front shows it.
 */
package com.weltezo.ceknopol;

import android.view.View;

import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.models.ResultCaptcha;
import com.devspark.appmsg.AppMsg;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.weltezo.stnk.R;

import com.weltezo.ceknopol.network.BaseResultListener;

import de.greenrobot.event.EventBus;

/**
 * Answer to a captcha: an accepted answer shows the result image, a refused one gives a notice
 * and the captcha box again. Cached answers are ignored.
 */
class CaptchaResultCallback extends BaseResultListener<ResultCaptcha> {
    final ActivityCaptcha activity;

    CaptchaResultCallback(ActivityCaptcha activity) {
        this.activity = activity;
    }

    @Override
    protected void onResult(Object result) {
        activity.loading.setVisibility(View.GONE);
        ResultCaptcha captcha = (ResultCaptcha) result;
        if (captcha.isValid) {
            // Passes the stored session id along with the image address, the same pairing
            // NopolResultCallback uses for loadCaptchaImage.
            activity.showDoneCaptcha(captcha.image, activity.extras.sessionId);
        } else {
            EventBus.getDefault().post(new CacheEntry("Captcha salah, tekan Refresh dan coba lagi",
                    AppMsg.STYLE_ALERT));
            // The box is made visible first and needs no animation listener, so null is passed.
            activity.animateView(activity.boxCaptcha, R.anim.slide_up, View.VISIBLE, null);
        }
    }

    @Override
    protected void onSuccess(Object result) {
    }

    @Override
    protected void onError(SpiceException spiceException, String parsedString, int responseCode) {
        activity.loading.setVisibility(View.GONE);
        EventBus.getDefault().post(new CacheEntry("Error get data from server", AppMsg.STYLE_ALERT));
    }
}
