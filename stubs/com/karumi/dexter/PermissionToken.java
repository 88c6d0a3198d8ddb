package com.karumi.dexter;

/** Stand-in for Dexter's token of a request waiting on a rationale. */
public final class PermissionToken {
    /**
     * Only cancel; Dexter's token also has continuePermissionRequest.
     */
    private final Runnable cancel;

    PermissionToken(Runnable cancel) {
        this.cancel = cancel;
    }

    /** Ends the request: its permissions are reported denied. */
    public void cancelPermissionRequest() {
        cancel.run();
    }
}
