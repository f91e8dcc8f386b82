package org.fentemex.baseinternet.core;

import com.google.a.k;

import np.weltezo.common.util.KeyEncoder;

public abstract class CacheableRequest<RESULT, INTERFACE> extends com.octo.android.robospice.e.c.a_2<RESULT, INTERFACE> {
    public String cacheKey;
    public String tag = "";
    private k gson = new k();
    protected ResultListener<RESULT, INTERFACE> listener;
	
	public CacheableRequest(Class<RESULT> clazz, Class<INTERFACE> apiInterface, Object parameter) {
        super(clazz, apiInterface);
        computeCacheKey(parameter);
        a(new com.octo.android.robospice.f.a_2(1, 100L, 1.0F));
	}

    protected void computeCacheKey(Object parameter) {
        cacheKey = KeyEncoder.encode(getClass().getSimpleName() + gson.b(parameter));
    }

    @Override
	public RESULT a() {
        listener.useCache = false;
		return loadData();
	}

    public void setListener(ResultListener<RESULT, INTERFACE> listener) {
        this.listener = listener;
    }

    public abstract RESULT loadData();
}
