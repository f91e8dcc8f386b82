/*
 * Fixed settings for the project backend: a base URL that a JVM system property can override, a
 * 60-second connect timeout and a 120-second read timeout.
 */
package org.fentemex.baseinternet.project;

import org.fentemex.baseinternet.core.ServerConfig;

public class ProjectServerConfig extends ServerConfig {
    @Override
    public String getBaseUrl() {
        return System.getProperty("ceknopol.api.url", "http://api.service.example:1288");
    }

    @Override
    public int getConnectTimeout() {
        return 60000;
    }

    @Override
    public int getReadTimeout() {
        return 120000;
    }
}
