/*
 * Supplies the base URL plus the connect and read timeouts, in milliseconds, that BaseApiService
 * applies.
 */
package org.fentemex.baseinternet.core;

public abstract class ServerConfig {
    public abstract String getBaseUrl();
    public abstract int getConnectTimeout();
    public abstract int getReadTimeout();
}
