/*
 * Adds a secureid header holding the device's ANDROID_ID to every request built by APIService.
 */
package org.fentemex.baseinternet.project;

import org.fentemex.baseinternet.AndroidIdHelper;

import retrofit.RequestInterceptor;

class SecureIdInterceptor implements RequestInterceptor {
    final APIService service;

    SecureIdInterceptor(APIService service) {
        this.service = service;
    }

    @Override
    public void intercept(RequestFacade request) {
        // The id is read again on each request through the service's context.
        request.addHeader("secureid", AndroidIdHelper.getAndroidId(service));
    }
}
