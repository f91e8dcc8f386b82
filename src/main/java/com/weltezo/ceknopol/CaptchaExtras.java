/*
 * Passed between screens as Gson JSON. NopolResultCallback rebuilds it on each refresh, mapping
 * cookiesession to sessionId, cookieyify to formToken and formyify to formKey while keeping the
 * plate. The arguments are all strings, so their order must match the fields.
 */
package com.weltezo.ceknopol;

import com.google.gson.annotations.Expose;

/**
 * What ActivityCaptcha needs for a lookup behind a captcha: the plate, the captcha image's
 * address without a scheme, the session id and the form token and key that the answer carries.
 */
public class CaptchaExtras {
    @Expose public String nopol;
    @Expose public String captchaUrl;
    @Expose public String sessionId;
    @Expose public String formToken;
    @Expose public String formKey;

    public CaptchaExtras(String nopol, String captchaUrl, String sessionId, String formToken, String formKey) {
        this.nopol = nopol;
        this.captchaUrl = captchaUrl;
        this.sessionId = sessionId;
        this.formToken = formToken;
        this.formKey = formKey;
    }
}
