/*
 * Both values are set once by the constructor and are read afterwards as public fields.
 */
package com.arifariyan.baseassets.models;

/**
 * Parameters of a plate lookup; override is the region picked for a B plate, or null.
 */
public class ParamNopol extends ParamBase {
    public String nopol;
    public String override;

    public ParamNopol(String nopol, String override) {
        this.nopol = nopol;
        this.override = override;
    }
}
