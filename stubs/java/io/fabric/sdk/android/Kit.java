/** Stand-in for Fabric's Kit: base class of the kits handed to Fabric.with. */
package io.fabric.sdk.android;

public abstract class Kit {
}
