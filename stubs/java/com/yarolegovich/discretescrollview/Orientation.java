// Stand-in for the unserved library com.yarolegovich:discrete-scrollview, written from the app's callers.
package com.yarolegovich.discretescrollview;

/** The axis along which a {@link DiscreteScrollView} lays out and scrolls its items. */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
