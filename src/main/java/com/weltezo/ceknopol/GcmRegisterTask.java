/*
 * Registers the device for GCM off the main thread and saves the id. The background step reuses or
 * creates the owner's shared gcmClient and returns the id, or an empty string on any exception.
 * onPostExecute then stores the id in Hawk with app version 14, which AppUtils.getSavedGcmRegId
 * checks before reusing it.
 */
package com.weltezo.ceknopol;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import np.weltezo.util.log.AppLogger;
import com.orhanobut.hawk.Hawk;

class GcmRegisterTask extends AsyncTask<Void, Void, String> {
    final NopolApplication owner;

    GcmRegisterTask(NopolApplication owner) {
        this.owner = owner;
    }

    protected String registerInBackground(Void... params) {
        AppLogger.debug("GCM registering");
        String msg = "";
        try {
            if (owner.gcmClient == null) {
                owner.gcmClient = GoogleCloudMessaging.getInstance(owner.getApplicationContext());
            }
            String regid = owner.gcmClient.register("YOUR_GCM_SENDER_ID");

            msg = regid;
            AppLogger.debug("GCM onEvent OK " + msg);
        } catch (Exception ex) {
            msg = "Error :" + ex.getMessage();
            AppLogger.debug("GCM onEvent IOException " + msg);
            // An empty result means registration failed and nothing is stored
            msg = "";
        }
        return msg;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return registerInBackground(voids);
    }

    @Override
    protected void onPostExecute(String regId) {
        onRegistered(regId);
    }

    protected void onRegistered(String regId) {
        // An empty id leaves earlier stored values untouched.
        if (!regId.isEmpty()) {
            Hawk.put("gcm_appversion", 14);
            Hawk.put("gcm_regid", regId);
            AppLogger.debug("GCM onEvent SUCCESS " + regId);
        }
    }
}
