/*
 * Holds a list of assets; @Expose keeps the field when using NopolApplication.gson, which drops
 * unannotated fields.
 */
package com.weltezo.ceknopol;

import com.arifariyan.baseassets.models.ResultNopol;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AssetList {
    @Expose public ArrayList<ResultNopol.Asset> assets;

    public AssetList(ArrayList<ResultNopol.Asset> assets) {
        this.assets = assets;
    }
}
