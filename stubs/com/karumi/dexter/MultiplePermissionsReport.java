package com.karumi.dexter;

/** Stand-in for Dexter's report of a permission check. */
public final class MultiplePermissionsReport {
    /**
     * Only the overall flag; no per-permission responses.
     */
    private final boolean allGranted;

    public MultiplePermissionsReport(boolean allGranted) {
        this.allGranted = allGranted;
    }

    public boolean areAllPermissionsGranted() {
        return allGranted;
    }
}
