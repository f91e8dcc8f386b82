/*
 * Supplies the Checkout billing library with its public key, purchase cache and fallback
 * inventory. The key is stored encoded and decoded through AppUtils.decryptString on every call.
 * The fallback depends on whether an older Robotmedia billing database exists in the context of
 * the ApplicationMain passed in.
 */
package com.weltezo.ceknopol;

import java.util.concurrent.Executor;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Cache;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.RobotmediaDatabase;
import org.solovyev.android.checkout.RobotmediaInventory;

/**
 * Billing configuration whose three hooks are answered from fixed data and from ApplicationMain's
 * billingHelper.
 */
class AppConfigProvider extends Billing.DefaultConfiguration {
    /**
     * Read only to reach billingHelper's context in getFallbackInventory.
     */
    final ApplicationMain app;

    AppConfigProvider(ApplicationMain app) {
        this.app = app;
    }

    @Override
    public String getPublicKey() {
        return AppUtils.decryptString("JCcvLWcNLiEmAB4ICRsZNHkQXSMoPWslLiwmLSc+FiYiJi0lNh4qMzEiBSYDFRMeAS4dGQ5aDidXNCAKV1FGEywBOgtxIBkbOiIFKQc+MTg2KVYyWykpFC83Jyk8SxEdWS5RJn1SVzpQNCsdbSwDIAsOQi4lPhMWCxZaIyQ6GjtEPw0CL15XSFcfKlIaAFM+ER8QDlgkMCt7JDpUJV5NAUZQKT4VEB4tMEc4QREDKisRXEErXhtGISU6GDFbBjMBAA4wP0AhKAw6KB5DWBc6GBoCUiFXVF0WSyAcPQoEMkszMi8zABkaVgQ+Iw8KKVsFBiNVUQM+BUIzCg8RN1cLXkpbFSBQIBJfSwJXJygPBCgvQDM3LxBUIgAVYyUnIAE2LD1iBDlYU1UAAzUlQTEDNgMiWQdiND85PBwAPUEJOTVTBhNLJABBGTdINQwYL18LDgk8Fg8pFjYJDRRTHg8zJEILEyBGNg49akgIIi8mDANFUF0qUREnOgYqBCoRHhsQIRtnJy48KCw=", "dev@apps.example");
    }

    @Override
    public Cache getCache() {
        return Billing.newCache();
    }

    @Override
    public Inventory getFallbackInventory(Checkout request, Executor fallback) {
        // A RobotmediaInventory is built only when that database is present; otherwise null is
        // returned.
        if (RobotmediaDatabase.exists(app.billingHelper.getContext())) {
            return new RobotmediaInventory(request, fallback);
        }
        return null;
    }
}
