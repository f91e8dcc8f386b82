/*
 * Request that looks up a plate value, choosing between the plain call and the override call
 * depending on the override parameter.
 */
package org.fentemex.baseinternet.requests;

import com.arifariyan.baseassets.models.ParamNopol;
import com.arifariyan.baseassets.models.ResultNopol;

import org.fentemex.baseinternet.project.ApiRequest;

public class NopolRequest extends ApiRequest<ResultNopol, ParamNopol> {
    public NopolRequest(String nopol, String override) {
        super(ResultNopol.class, new ParamNopol(nopol, override));
    }
    @Override
    public ResultNopol loadData() {
        return fetchNopol();
    }
    public ResultNopol fetchNopol() {
        // A null or empty override sends only nopol. Any other value, even whitespace, uses the
        // override call, and both values go into the cache key.
        if(getParameter().override==null||getParameter().override.equalsIgnoreCase("")) {
            return getService().inputNopol(getParameter().nopol);
        } else {
            return getService().inputNopolOverride(getParameter().nopol, getParameter().override);
        }
    }
}
