/*
 * Network callback for the splash screen's init request. A result reaching onResult goes to
 * SplashScreen.handleInit. Any failure calls splash.startWork instead.
 */
package com.weltezo.ceknopol;

import com.weltezo.ceknopol.network.BaseResultListener;
import com.arifariyan.baseassets.models.ResultInit;

import np.weltezo.util.log.AppLogger;
import com.octo.android.robospice.persistence.exception.SpiceException;

class SplashRequestListener extends BaseResultListener {
    final SplashScreen splash;

    SplashRequestListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    protected void onResult(Object result) {
        // The result must be a ResultInit, otherwise the cast throws ClassCastException.
        onInitSuccess((ResultInit) result);
    }

    @Override
    protected void onSuccess(Object result) {
        onSuccessEmpty((ResultInit) result);
    }

    /**
     * Results that arrive through onSuccess, from the cache, are ignored.
     */
    protected void onSuccessEmpty(ResultInit data) {
    }

    protected void onInitSuccess(ResultInit result) {
        AppLogger.info("BERHASIL");

        splash.handleInit(result);
    }

    @Override
    protected void onError(SpiceException exception, String error, int statusCode) {
        AppLogger.info("GAGAL");

        splash.startWork();
    }
}
