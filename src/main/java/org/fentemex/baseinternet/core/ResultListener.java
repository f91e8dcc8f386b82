/*
 * Turns RoboSpice callbacks for a CacheableRequest into two success callbacks and one error
 * callback. While useCache is true, a success is the cache lookup. A non-null cached value goes to
 * onSuccess, and the same request is then rerun through the manager without cache; that later
 * result reaches onResult through deliverResult. Failures are reduced to a message and a code for
 * onError: the HTTP status, -2 for an unreadable Retrofit error, -1 for a cancel, and 0 for
 * anything else.
 */
package org.fentemex.baseinternet.core;

import android.util.Log;

import retrofit.RetrofitError;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import com.octo.android.robospice.exception.RequestCancelledException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public abstract class ResultListener<RESULT, INTERFACE> implements RequestListener<RESULT> {
    /**
     * Set by executeCached; it must be non-null when a success arrives with useCache true, since
     * it starts the network rerun.
     */
    public CachedSpiceManager manager;
    public boolean useCache = true;
    protected CacheableRequest<RESULT, INTERFACE> request;

    protected abstract void onResult(RESULT result);
    protected abstract void onSuccess(RESULT result);
    protected abstract void onError(SpiceException spiceException, String parsedString, int responseCode);

    protected void deliverResult(RESULT result) {
        onResult(result);
    }
    protected void deliverError(SpiceException spiceException, String parsedString, int responseCode) {
        onError(spiceException, parsedString, responseCode);
    }

    public void setCacheManager(CachedSpiceManager m) {
        manager = m;
    }
    public void setRequest(CacheableRequest<RESULT, INTERFACE> r) {
        request = r;
    }
    @Override
    public void onRequestSuccess(RESULT result) {
        if(useCache) {
            // Deliver the cached result, then load it again from the network
            if (result != null) {
                onSuccess(result);
            }
            // Runs even when the cache held nothing and the result was null, so the network is
            // always queried after a cache lookup.
            manager.executeNoCache(request, this);
        } else {
            // A network result goes to onResult without a null check.
            deliverResult(result);
        }
    }
    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.i("NP", "retrofit EXCEPTION");
        if(spiceException.getCause() instanceof RetrofitError) {
            String parsedString = "exception retrofit error";
            int code;
            try {
                RetrofitError cause = (RetrofitError) spiceException.getCause();
                code = cause.getResponse().getStatus();
                TypedInput body = cause.getResponse().getBody();
                parsedString = new String (((TypedByteArray)body).getBytes(), MimeUtil.parseCharset(body.mimeType()));
            } catch (Throwable t) {
                code = -2;
            }
            deliverError(spiceException, parsedString, code);
        }
        else if(spiceException instanceof RequestCancelledException) {
            deliverError(spiceException, "cancel exception", -1);
        }
        else {
            deliverError(spiceException, "unknown exception", 0);
        }
    }
}
