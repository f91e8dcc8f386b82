/*
 * Base RoboSpice service for Retrofit with Gson. A subclass supplies the REST interface, which is
 * registered when the service is created, and a ServerConfig that sets the base URL and the
 * connect and read timeouts used by every call.
 */
package org.fentemex.baseinternet.core;

import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import retrofit.RestAdapter;

public abstract class BaseApiService extends RetrofitGsonSpiceService {
    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(getApiInterface());
    }
    public abstract Class getApiInterface();
    public abstract ServerConfig getConfig();

    @Override
    protected String getServerUrl() {
        return getConfig().getBaseUrl();
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        RestAdapter.Builder builder = super.createRestAdapterBuilder();
        // getConfig is called once for each timeout, and TimeoutOkClient takes both values as
        // milliseconds.
        builder.setClient(new TimeoutOkClient(getConfig().getConnectTimeout(), getConfig().getReadTimeout()));
        return builder;
    }
}
