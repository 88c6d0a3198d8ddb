package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's CustomTarget: the size to load at, and the loaded resource. */
public abstract class CustomTarget {
    public final int width;
    public final int height;

    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Untyped Object, unlike Glide's generic CustomTarget<T>.
     */
    public abstract void onResourceReady(Object resource, Transition transition);
}
