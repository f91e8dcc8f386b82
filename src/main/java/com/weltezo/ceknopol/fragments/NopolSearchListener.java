/*
 * Handles the outcome of one plate search started by FragmentInput.fetchNopol and turns it into
 * EventBus posts. Both the result path and the error path clear the fragment's requesting flag and
 * hide its progress bar, so another search can start. A result posts the converted asset list with
 * index 1. When isCaptcha is set, it posts a CaptchaExtras instead, with the plate and the
 * request's captcha and session values, under index 3.
 */
package com.weltezo.ceknopol.fragments;

import android.view.View;


import com.weltezo.ceknopol.AssetList;
import com.weltezo.ceknopol.CaptchaExtras;
import com.weltezo.ceknopol.network.BaseResultListener;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.events.IndexedValue;
import com.arifariyan.baseassets.models.ResultNopol;
import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;

import np.weltezo.util.log.AppLogger;

import java.util.ArrayList;
import com.devspark.appmsg.AppMsg;
import de.greenrobot.event.EventBus;

class NopolSearchListener extends BaseResultListener<ResultNopol>{
            final FragmentInput inputFragment;
            final String nopol;
            NopolSearchListener(FragmentInput inputFragment, String nopol){
                this.inputFragment = inputFragment;
                this.nopol = nopol;
            }

            @Override
            protected void onResult(Object result) {
                // Loaded data is handled here; onSuccess only forwards to onNopolStart, which is
                // empty.
                onNopolLoaded((ResultNopol) result);
            }

            @Override
            protected void onSuccess(Object result) {
                onNopolStart((ResultNopol) result);
            }

            protected void onNopolStart(ResultNopol result) {

            }

            protected void onNopolLoaded(ResultNopol result) {
                inputFragment.requesting = false;
                inputFragment.loading.setVisibility(View.GONE);
                AppLogger.debug(new Gson().toJson(result.request));
                ArrayList<ResultNopol.Asset> assetList = result.convertData();
                if(!result.isCaptcha){
                    EventBus.getDefault().post(new IndexedValue(new AssetList(assetList), 1));
                }else{
                    EventBus.getDefault().post(new IndexedValue(new CaptchaExtras(nopol, result.request.captcha, result.request.cookiesession, result.request.cookieyify,result.request.formyify),3));
                }
            }

            @Override
            protected void onError(SpiceException spiceException, String parsedString, int responseCode) {
                inputFragment.requesting = false;
                inputFragment.loading.setVisibility(View.GONE);
                // Errors post one generic alert; the status code and body are not shown to the
                // user here.
                EventBus.getDefault().post(new CacheEntry("Error get data from server", AppMsg.STYLE_ALERT));
            }
        }
