/** Stand-in for Fabric's entry point: with() only keeps the context and kits; nothing is sent anywhere. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(context.getApplicationContext(), kits);
        return singleton;
    }
}
