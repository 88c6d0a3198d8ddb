package com.bumptech.glide.request.transition;

/** Stand-in for Glide's Transition. */
public interface Transition {
}
