/*
 * Reads the device's ANDROID_ID from the secure settings through the given context's content
 * resolver.
 */
package org.fentemex.baseinternet;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdHelper {
    public static String getAndroidId(Context c) {
        return Settings.Secure.getString(c.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
