package com.weltezo.ceknopol;

import java.util.concurrent.Executor;

import org.b.a.a.ac;
import org.b.a.a.ak;
import org.b.a.a.bh;
import org.b.a.a.ck;
import org.b.a.a.cl;
import org.b.a.a.f;
import org.b.a.a.o;

/**
 * Subclass of o whose three hooks are answered from fixed data and from ApplicationMain's
 * billingHelper.
 */
class AppConfigProvider extends o {
    final ApplicationMain app;

    AppConfigProvider(ApplicationMain app) {
        this.app = app;
    }

    @Override
    public String a() {
        // The text and the key string work only as a pair in decryptString, so changing one means
        // changing the other.
        return AppUtils.decryptString("JCcvLWcNLiEmAB4ICRsZNHkQXSMoPWslLiwmLSc+FiYiJi0lNh4qMzEiBSYDFRMeAS4dGQ5aDidXNCAKV1FGEywBOgtxIBkbOiIFKQc+MTg2KVYyWykpFC83Jyk8SxEdWS5RJn1SVzpQNCsdbSwDIAsOQi4lPhMWCxZaIyQ6GjtEPw0CL15XSFcfKlIaAFM+ER8QDlgkMCt7JDpUJV5NAUZQKT4VEB4tMEc4QREDKisRXEErXhtGISU6GDFbBjMBAA4wP0AhKAw6KB5DWBc6GBoCUiFXVF0WSyAcPQoEMkszMi8zABkaVgQ+Iw8KKVsFBiNVUQM+BUIzCg8RN1cLXkpbFSBQIBJfSwJXJygPBCgvQDM3LxBUIgAVYyUnIAE2LD1iBDlYU1UAAzUlQTEDNgMiWQdiND85PBwAPUEJOTVTBhNLJABBGTdINQwYL18LDgk8Fg8pFjYJDRRTHg8zJEILEyBGNg49akgIIi8mDANFUF0qUREnOgYqBCoRHhsQIRtnJy48KCw=", "dev@apps.example");
    }

    @Override
    public ac b() {
        return f.g();
    }

    @Override
    public bh a(ak request, Executor fallback) {
        // When the check fails, null is returned and no handler is created for the request.
        if (ck.a(app.billingHelper.a())) {
            return new cl(request, fallback);
        }
        return null;
    }
}
