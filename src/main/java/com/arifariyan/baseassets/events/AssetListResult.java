/*
 * Mutable event with public fields. BaseActivity chooses its mode by whether assets is null, so
 * set assets only for the row form.
 */
package com.arifariyan.baseassets.events;

import com.arifariyan.baseassets.models.ResultNopol;

import java.util.ArrayList;

/**
 * Event asking to save a result as a reminder: the result rows, or a plate (primaryText) and its
 * result image (secondaryText).
 */
public class AssetListResult {
    public ArrayList<ResultNopol.Asset> assets;
    public String primaryText;
    public String secondaryText;
}
