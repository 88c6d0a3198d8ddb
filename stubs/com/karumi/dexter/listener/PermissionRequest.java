package com.karumi.dexter.listener;

/** Stand-in for Dexter's PermissionRequest: the name of one permission. */
public final class PermissionRequest {
    /**
     * A field here; Dexter has getName().
     */
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
