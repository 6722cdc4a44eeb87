// Stand-in for RxPermissions 2 (not served by Maven Central): the members this app calls, written
// from its callers.
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
