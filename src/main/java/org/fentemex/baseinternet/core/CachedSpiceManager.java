package org.fentemex.baseinternet.core;

import android.content.Context;

import com.octo.android.robospice.f_2;

public class CachedSpiceManager extends com.octo.android.robospice.a_2 {
    public Context context;

    public CachedSpiceManager(Class<? extends f_2> spiceServiceClass) {
        super(spiceServiceClass);
    }

    @Override
    public synchronized void a(final Context context) {
        super.a(context);
        this.context = context;
    }

    public synchronized <RESULT, INTERFACE> void executeCached(CacheableRequest<RESULT, INTERFACE> request, ResultListener<RESULT, INTERFACE> listener) {
        listener.setCacheManager(this);
        request.setListener(listener);
        listener.setRequest(request);
        listener.useCache = true;
        super.a(request.d(), request.cacheKey, 4*24*3600*1000L, listener);
    }

    public synchronized <RESULT, INTERFACE> void executeNoCache(CacheableRequest<RESULT, INTERFACE> request, ResultListener<RESULT, INTERFACE> listener) {
        listener.useCache = false;
        super.a(request, request.cacheKey, -1L, listener);
    }
}
