/** Stand-in for the Crashlytics kit: a Fabric Kit that does nothing. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
    }
}
