/*
 * Spice manager bound to APIService, so its requests run through that service's Retrofit setup
 * with the timeout client and the secureid header.
 */
package org.fentemex.baseinternet.project;

import org.fentemex.baseinternet.core.CacheableRequest;
import org.fentemex.baseinternet.core.CachedSpiceManager;
import org.fentemex.baseinternet.core.ResultListener;

public class ProjectSpiceManager extends CachedSpiceManager {
    public ProjectSpiceManager() {
        super(APIService.class);
    }

    /**
     * Passes straight through to CachedSpiceManager, so behavior is unchanged.
     */
    @Override
    public synchronized <RESULT, INTERFACE> void executeCached(CacheableRequest<RESULT, INTERFACE> request, ResultListener<RESULT, INTERFACE> listener) {
        super.executeCached(request, listener);
    }
}
