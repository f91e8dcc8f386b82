/*
 * Subclassing TypeToken keeps the generic element type at runtime. Gson needs it to rebuild Asset
 * objects rather than plain maps.
 */
package com.weltezo.ceknopol;

import com.arifariyan.baseassets.models.ResultNopol;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the saved result rows that ActivityDetail reads back.
 */
class AssetListTypeToken extends TypeToken<ArrayList<ResultNopol.Asset>> {
    final ActivityDetail activity;

    AssetListTypeToken(ActivityDetail activity) {
        this.activity = activity;
    }
}
