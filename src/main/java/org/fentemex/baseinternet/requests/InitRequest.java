/*
 * Request that registers the app with the backend's init endpoint, sending the token, package, OS
 * and app versions.
 */
package org.fentemex.baseinternet.requests;

import com.arifariyan.baseassets.models.ParamInit;
import com.arifariyan.baseassets.models.ResultInit;

import org.fentemex.baseinternet.project.ApiRequest;

public class InitRequest extends ApiRequest<ResultInit, ParamInit> {

    public InitRequest(String gcmtoken, String packageId, String osversion, String appversion) {
        super(ResultInit.class, new ParamInit(gcmtoken, packageId, osversion, appversion));
    }

    @Override
    public ResultInit loadData() {
        return fetchInit();
    }
    public ResultInit fetchInit() {
        // Platform is fixed to android and is not part of ParamInit, so it has no effect on the
        // cache key.
        return getService().postInit(getParameter().gcmtoken, getParameter().packageId, "android", getParameter().osversion, getParameter().appversion);
    }
}
