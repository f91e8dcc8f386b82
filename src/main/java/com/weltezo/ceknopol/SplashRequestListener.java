package com.weltezo.ceknopol;

import com.weltezo.ceknopol.network.BaseRequestListener;
import com.arifariyan.baseassets.models.ResultInit;

import np.weltezo.util.log.AppLogger;

/**
 * Callbacks for the splash init request. On success the result goes to the splash, and on any
 * error startWork is called without it.
 */
class SplashRequestListener extends BaseRequestListener {
    final SplashScreen splash;

    SplashRequestListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    protected void dispatchSuccess(Object result) {
        onInitSuccess((ResultInit) result);
    }

    @Override
    protected void dispatchResult(Object result) {
        onSuccessEmpty((ResultInit) result);
    }

    /**
     * Results that arrive through dispatchResult are ignored.
     */
    protected void onSuccessEmpty(ResultInit data) {
    }

    protected void onInitSuccess(ResultInit result) {
        AppLogger.info("BERHASIL");

        splash.onInitSuccess(result);
    }

    @Override
    protected void onError(com.octo.android.robospice.c.a.e_2 exception, String error, int statusCode) {
        AppLogger.info("GAGAL");

        splash.startWork();
    }
}
