package com.google.firebase.inappmessaging.display.internal;

/** Slides in-app messages in from an edge. */
public final class FiamAnimator {
    /** The edge a message comes from. */
    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
