package com.weltezo.ceknopol;

import com.arifariyan.baseassets.models.ResultNopol;

import java.util.ArrayList;

/**
 * Wraps a list of assets. The list reference is kept as given, not copied.
 */
public class AssetList {
    public ArrayList<ResultNopol.Asset> assets;

    public AssetList(ArrayList<ResultNopol.Asset> assets) {
        this.assets = assets;
    }
}
