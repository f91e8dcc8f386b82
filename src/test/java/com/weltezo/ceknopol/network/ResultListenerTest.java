package com.weltezo.ceknopol.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.arifariyan.baseassets.models.ResultNopol;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.weltezo.ceknopol.Host;
import com.weltezo.ceknopol.ShadowPlayServices;

import org.fentemex.baseinternet.project.ProjectSpiceManager;
import org.fentemex.baseinternet.requests.NopolRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class)
public class ResultListenerTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * ResultListener: cache-then-network order (empty cache on a first run: only onResult);
     * BaseResultListener: a 422 goes to onError and shows the server's message as a toast.
     */
    @Test
    public void cacheThenNetworkAnd422() throws Exception {
        ProjectSpiceManager manager = new ProjectSpiceManager();
        manager.start(RuntimeEnvironment.getApplication());

        manager.executeCached(new NopolRequest("H2468KL", null), new Probe());
        Host.idleUntil(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("result H2468KL"), calls);

        calls.clear();
        manager.executeCached(new NopolRequest("H2468KL", null), new Probe());
        Host.idleUntil(() -> calls.size() == 2);
        assertEquals(Arrays.asList("success H2468KL", "result H2468KL"), calls);

        calls.clear();
        manager.executeCached(new NopolRequest("Z1", null), new Probe());
        Host.idleUntil(() -> !calls.isEmpty());
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("error 422 "));
        assertEquals("Nomor polisi Z1 tidak ditemukan", ShadowToast.getTextOfLatestToast());
        manager.shouldStop();
    }

    private class Probe extends BaseResultListener<ResultNopol> {
        @Override
        protected void onResult(Object result) {
            calls.add("result " + ((ResultNopol) result).data.get("nopol"));
        }

        @Override
        protected void onSuccess(Object result) {
            calls.add("success " + ((ResultNopol) result).data.get("nopol"));
        }

        @Override
        protected void onError(SpiceException exception, String body, int code) {
            calls.add("error " + code + " " + body);
        }
    }
}
