package com.google.android.play.core.tasks;

/** Stand-in for Play Core's OnSuccessListener. */
public interface OnSuccessListener {
    /**
     * Untyped, unlike Play's generic.
     */
    void onSuccess(Object result);
}
