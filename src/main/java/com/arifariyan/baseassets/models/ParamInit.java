/*
 * Plain holder set once by the constructor. Its four arguments are all strings, so a call with
 * swapped arguments compiles and sends mismatched values.
 */
package com.arifariyan.baseassets.models;

/**
 * Parameters of the init request.
 */
public class ParamInit extends ParamBase {
    public String gcmtoken;
    public String packageId;
    public String osversion;
    public String appversion;

    public ParamInit(String gcmtoken, String packageId, String osversion, String appversion) {
        this.gcmtoken = gcmtoken;
        this.packageId = packageId;
        this.osversion = osversion;
        this.appversion = appversion;
    }
}
