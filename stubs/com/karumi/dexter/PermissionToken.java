package com.karumi.dexter;

/** Stand-in for Dexter's token of a request waiting on a rationale. */
public final class PermissionToken {
}
