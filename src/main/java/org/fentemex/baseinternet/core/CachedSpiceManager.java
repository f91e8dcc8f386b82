/*
 * Spice manager that runs a cache-then-network flow. executeCached links the request, the listener
 * and this manager to each other and queries the cache first. ResultListener then calls
 * executeNoCache to fetch fresh data. The context passed to start is kept in a field.
 */
package org.fentemex.baseinternet.core;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

public class CachedSpiceManager extends SpiceManager {
    public Context context;

    public CachedSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
    }

    @Override
    public synchronized void start(final Context context) {
        super.start(context);
        this.context = context;
    }

    public synchronized <RESULT, INTERFACE> void executeCached(CacheableRequest<RESULT, INTERFACE> request, ResultListener<RESULT, INTERFACE> listener) {
        listener.setCacheManager(this);
        request.setListener(listener);
        listener.setRequest(request);
        // Makes the first success callback count as the cache lookup, which then triggers the
        // network reload.
        listener.useCache = true;
        // Cached data no older than 4*24*3600*1000 = 345,600,000 ms, which is four days, is
        // returned.
        super.getFromCache(request.getResultType(), request.cacheKey, 4*24*3600*1000L, listener);
    }

    public synchronized <RESULT, INTERFACE> void executeNoCache(CacheableRequest<RESULT, INTERFACE> request, ResultListener<RESULT, INTERFACE> listener) {
        listener.useCache = false;
        // A duration of -1 treats any cached copy as expired, so the request goes to the network
        // under the same cacheKey.
        super.execute(request, request.cacheKey, -1L, listener);
    }
}
