/*
 * The data is a LinkedHashMap, so the server's key order survives parsing and convertData turns it
 * into rows in that same order for display and saving. When isCaptcha is set, request carries the
 * captcha address and session values that NopolResultCallback copies into CaptchaExtras.
 */
package com.arifariyan.baseassets.models;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answer of a plate lookup: the vehicle's data under raw keys, or, when isCaptcha, the captcha
 * that must be answered first.
 */
public class ResultNopol extends ResultBase {
    public boolean isCaptcha;
    public Request request;
    public LinkedHashMap<String, String> data;

    public static class Request {
        public String captcha;
        public String cookiesession;
        public String cookieyify;
        public String formyify;
    }

    public static class Asset {
        @Expose public String key;
        @Expose public String value;

        public Asset(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * The data as key/value rows in the server's order; empty when there is no data.
     */
    public ArrayList<Asset> convertData() {
        // A new list on every call, so callers can change it without touching data. For example,
        // data {a=1, b=2} gives rows a and then b.
        ArrayList<Asset> assets = new ArrayList<>();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                assets.add(new Asset(entry.getKey(), entry.getValue()));
            }
        }
        return assets;
    }
}
