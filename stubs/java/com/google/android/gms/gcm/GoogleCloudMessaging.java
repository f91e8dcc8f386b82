/**
 * Stand-in for play-services-gcm's GoogleCloudMessaging: no Google service here, so register()
 * answers an id derived (SHA-256) from the sender ids, the package name and ANDROID_ID.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleCloudMessaging {
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /**
     * Answers without any network call, whereas the library's register blocks on Google's servers
     * and throws IOException when they cannot be reached.
     */
    public String register(String... senderIds) throws IOException {
        StringBuilder in = new StringBuilder();
        for (String id : senderIds) {
            in.append(id).append(',');
        }
        in.append(context.getPackageName()).append(',')
                .append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(in.toString().getBytes("UTF-8"));
            StringBuilder out = new StringBuilder();
            for (byte b : hash) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
