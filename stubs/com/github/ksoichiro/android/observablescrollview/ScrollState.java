package com.github.ksoichiro.android.observablescrollview;

/**
 * Stand-in for Android-ObservableScrollView's ScrollState: the way a scroll went.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
