/*
 * A Robolectric shadow that makes GooglePlayServicesUtil report Play services as available on
 * every call, for tests that list it in @Config.
 */
package com.weltezo.ceknopol;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: a device that has Play services.
 */
@Implements(GooglePlayServicesUtil.class)
public class ShadowPlayServices {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
