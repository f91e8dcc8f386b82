/*
 * Retrofit client that opens each request through an OkHttp-backed HttpURLConnection factory. The
 * connect and read timeouts set on the OkHttpClient therefore apply to every call. The int
 * constructor builds that client, and the other wraps a client that is passed in.
 */
package org.fentemex.baseinternet.core;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import retrofit.client.OkClient;
import retrofit.client.Request;

public class TimeoutOkClient extends OkClient {
    private final OkUrlFactory urlFactory;

    private static OkHttpClient createHttpClient(int connectTimeout, int readTimeout) {
        OkHttpClient client = new OkHttpClient();
        // Both values are taken as milliseconds, so 60000 gives a 60-second connect timeout.
        client.setConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client.setReadTimeout(readTimeout, TimeUnit.MILLISECONDS);
        return client;
    }

    public TimeoutOkClient(int connectTimeout, int readTimeout) {
        this(createHttpClient(connectTimeout, readTimeout));
    }

    public TimeoutOkClient(OkHttpClient client) {
        urlFactory = new OkUrlFactory(client);
    }

    @Override
    protected HttpURLConnection openConnection(Request request) throws IOException {
        // Only opening the connection is replaced; writing the request and reading the response
        // stay with the inherited code.
        return urlFactory.open(new URL(request.getUrl()));
    }
}
