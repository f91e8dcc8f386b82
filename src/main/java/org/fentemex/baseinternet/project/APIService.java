/*
 * Concrete spice service that binds APIInterface to ProjectServerConfig. It adds
 * SecureIdInterceptor to every RestAdapter it builds, on top of the timeout client set by the base
 * builder.
 */
package org.fentemex.baseinternet.project;

import org.fentemex.baseinternet.core.BaseApiService;
import org.fentemex.baseinternet.core.ServerConfig;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class APIService extends BaseApiService {
	ProjectServerConfig config = new ProjectServerConfig();
	/**
	 * Receives this service as the Context from which the interceptor reads the device id.
	 */
	RequestInterceptor interceptor = new SecureIdInterceptor(this);

	@Override
	public ServerConfig getConfig() {
		return getProjectConfig();
	}

	@Override
	public Class getApiInterface() {
		return APIInterface.class;
	}

	public ProjectServerConfig getProjectConfig() {
		return config;
	}

	@Override
	protected RestAdapter.Builder createRestAdapterBuilder() {
		// Calls super first so the timeout client set in BaseApiService is kept.
		RestAdapter.Builder builder = super.createRestAdapterBuilder();
		builder.setRequestInterceptor(interceptor);
		return builder;
	}
}
