// Stand-in for the unserved library com.yarolegovich:discrete-scrollview, written from the app's callers.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes how an item looks depending on how far it is from the centre of the scroll view. */
public interface DiscreteScrollItemTransformer {

    /**
     * @param item     an attached item view
     * @param position the item's distance from the centre in item sizes: 0 when centred,
     *                 negative before the centre, positive after it
     */
    void transformItem(View item, float position);
}
