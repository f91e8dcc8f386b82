/*
 * Request base tied to APIInterface. It keeps its typed parameter so subclasses can read the
 * fields one by one, and the same parameter also feeds the cache key.
 */
package org.fentemex.baseinternet.project;

import com.arifariyan.baseassets.models.ParamBase;

import org.fentemex.baseinternet.core.CacheableRequest;

public abstract class ApiRequest<RESULT, PARAMETER extends ParamBase> extends CacheableRequest<RESULT, APIInterface> {
    private PARAMETER parameter;
    private Class resultClass;
    public ApiRequest(Class<RESULT> resultClass, PARAMETER parameter) {
        super(resultClass, APIInterface.class, parameter);
        this.parameter = parameter;
        this.resultClass = resultClass;
    }

    public PARAMETER getParameter() {
        return parameter;
    }
}
