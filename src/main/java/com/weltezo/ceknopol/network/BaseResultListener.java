/*
 * Adapts the untyped ResultListener callbacks to a typed RESULT and turns a 422 error response
 * into a TextBox event that carries the server's message.
 */
package com.weltezo.ceknopol.network;


import com.arifariyan.baseassets.events.TextBox;
import com.arifariyan.baseassets.models.ResultBase;
import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;

import np.weltezo.util.log.AppLogger;

import org.fentemex.baseinternet.core.ResultListener;
import de.greenrobot.event.EventBus;

public abstract class BaseResultListener<RESULT extends ResultBase> extends ResultListener
{
    @Override
    protected void deliverResult(Object result)
    {
        // The cast is erased to ResultBase, so a result of any other type throws
        // ClassCastException here.
        onResult((RESULT) result);
    }
    
    protected void onResult(RESULT result)
    {
        // Subclasses that override onResult replace this default, which hands the result back to
        // ResultListener's own delivery.
        super.deliverResult(result);
    }
    
    @Override
    protected void deliverError(SpiceException spiceException, String parsedString, int responseCode)
    {
        super.deliverError(spiceException, parsedString, responseCode);
        switch (responseCode)
        {
            case 422:
                // the response body carries the server's error message
                Gson errorGson = new Gson();
                AppLogger.debug("ERROR BRO "+parsedString);
                // Expects a JSON body holding error.message; Gson throws on text that is not JSON
                // and returns null for an empty body.
                ResultBase error = errorGson.fromJson(parsedString,ResultBase.class);
                EventBus.getDefault().post(new TextBox(error.error.message));
                break;
            default:
                break;		
        }
    }
}
