// Stand-in for the unserved library com.yarolegovich:discrete-scrollview, written from the app's callers.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Shrinks items as they move away from the centre: the centred item has scale 1 and an item one
 * item size (or more) away has the minimum scale, with linear steps in between.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private final float minScale;

    private ScaleTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private float minScale = 0.8f;

        /** Scale of an item one item size or more away from the centre. */
        public Builder setMinScale(float scale) {
            this.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale);
        }
    }
}
