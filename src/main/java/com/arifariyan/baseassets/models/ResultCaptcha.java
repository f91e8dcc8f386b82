/*
 * CaptchaResultCallback reads image only when isValid is true.
 */
package com.arifariyan.baseassets.models;

/**
 * Answer to a captcha: when isValid, image is the result image's address without a scheme.
 */
public class ResultCaptcha extends ResultBase {
    public boolean isValid;
    public String image;
}
