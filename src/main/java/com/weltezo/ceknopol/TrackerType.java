/*
 * Keys of NopolApplication.getTracker's cache, one analytics Tracker per value.
 */
package com.weltezo.ceknopol;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER
}
