/*
 * Base for Retrofit spice requests that carry a cache key built from the request's class name plus
 * the parameter's JSON form. Equal parameters on the same request type therefore share one cache
 * entry. A network load first clears the attached listener's useCache flag, then hands off to the
 * subclass's loadData.
 */
package org.fentemex.baseinternet.core;

import com.google.gson.Gson;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

import np.weltezo.common.util.KeyEncoder;

public abstract class CacheableRequest<RESULT, INTERFACE> extends RetrofitSpiceRequest<RESULT, INTERFACE> {
    public String cacheKey;
    public String tag = "";
    private Gson gson = new Gson();
    protected ResultListener<RESULT, INTERFACE> listener;
	
	public CacheableRequest(Class<RESULT> clazz, Class<INTERFACE> apiInterface, Object parameter) {
        super(clazz, apiInterface);
        computeCacheKey(parameter);
        // Allows one retry after a 100 ms delay; the backoff multiplier of 1.0 keeps the delay
        // from growing.
        setRetryPolicy(new DefaultRetryPolicy(1, 100L, 1.0F));
	}

    protected void computeCacheKey(Object parameter) {
        cacheKey = KeyEncoder.encode(getClass().getSimpleName() + gson.toJson(parameter));
    }

    @Override
	public RESULT loadDataFromNetwork() {
        // Requires setListener to have been called first, as executeCached does; otherwise
        // listener is null here.
        listener.useCache = false;
		return loadData();
	}

    public void setListener(ResultListener<RESULT, INTERFACE> listener) {
        this.listener = listener;
    }

    public abstract RESULT loadData();
}
