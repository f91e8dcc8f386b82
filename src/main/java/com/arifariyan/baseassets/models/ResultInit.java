/*
 * The nested objects start non-null, so reading init.thisapp fields does not throw when an answer
 * leaves them out. Version codes then read as zero.
 */
package com.arifariyan.baseassets.models;

/**
 * Answer of the init request: this app's version threshold and latest version.
 */
public class ResultInit extends ResultBase {
    public Init init = new Init();

    public static class Init {
        public ThisApp thisapp = new ThisApp();
    }

    public static class ThisApp {
        public int version_threshold_code;
        public int version_latest_code;
        public String version_latest_string;
    }
}
