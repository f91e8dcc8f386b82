/*
 * Handles the reply to a captcha refresh, reading and replacing ActivityCaptcha's extras. onResult
 * hides the spinner and, only when the reply again asks for a captcha, builds new CaptchaExtras
 * and reloads the image with the new session. A reply carrying data changes nothing on screen.
 * onSuccess is empty, and errors hide the spinner and post an alert.
 */
package com.weltezo.ceknopol;

import android.view.View;

import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.models.ResultNopol;
import com.devspark.appmsg.AppMsg;
import com.octo.android.robospice.persistence.exception.SpiceException;

import com.weltezo.ceknopol.network.BaseResultListener;

import de.greenrobot.event.EventBus;

/**
 * Answer to ActivityCaptcha's refresh: a new captcha for the same plate, loaded in place of the
 * old one. Cached answers are ignored, since their captcha session is gone.
 */
class NopolResultCallback extends BaseResultListener<ResultNopol> {
    final ActivityCaptcha activity;

    NopolResultCallback(ActivityCaptcha activity) {
        this.activity = activity;
    }

    @Override
    protected void onResult(Object result) {
        activity.loading.setVisibility(View.GONE);
        ResultNopol nopol = (ResultNopol) result;
        if (nopol.isCaptcha) {
            // Replaced before loading, because loadCaptchaImage and the next submit both read
            // these values. The plate stays the same and every session value is new.
            activity.extras = new CaptchaExtras(activity.extras.nopol, nopol.request.captcha,
                    nopol.request.cookiesession, nopol.request.cookieyify, nopol.request.formyify);
            activity.loadCaptchaImage(activity.extras.captchaUrl, activity.extras.sessionId);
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
