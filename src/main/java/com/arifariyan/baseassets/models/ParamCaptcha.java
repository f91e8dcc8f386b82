/*
 * Five values are set only by the constructor, in this order: plate, answer, then the three
 * session values. All are strings, so swapped arguments still compile and send wrong values.
 */
package com.arifariyan.baseassets.models;

/**
 * Parameters of a captcha answer, with the session and form values the lookup handed out.
 */
public class ParamCaptcha extends ParamBase {
    public String nopol;
    public String captcha;
    public String cookiePHP;
    public String cookieYIFY;
    public String formYIFY;

    public ParamCaptcha(String nopol, String captcha, String cookiePHP, String cookieYIFY, String formYIFY) {
        this.nopol = nopol;
        this.captcha = captcha;
        this.cookiePHP = cookiePHP;
        this.cookieYIFY = cookieYIFY;
        this.formYIFY = formYIFY;
    }
}
