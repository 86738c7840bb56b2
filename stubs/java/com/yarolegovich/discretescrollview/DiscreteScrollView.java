// Stand-in for the unserved library com.yarolegovich:discrete-scrollview, written from the app's callers.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows one item at a time in its centre and moves between items one step at
 * a time. The current item is tracked here, not derived from the layout, so
 * {@link #getCurrentItem()} and {@link #smoothScrollToPosition(int)} also work before (or without)
 * any layout pass. Items are centred with a linear layout manager plus a pager snap helper.
 *
 * <p>Inside this class the package's {@code Orientation} enum is written fully qualified, because
 * the inherited {@code RecyclerView.Orientation} annotation would hide the simple name.
 */
public class DiscreteScrollView extends RecyclerView {

    /** Told whenever the current item changes. */
    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        /**
         * @param viewHolder      the holder of the new current item, or null if it is not bound
         * @param adapterPosition the new current position in the adapter set on the view
         */
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private static final int DEFAULT_TRANSITION_TIME_MILLIS = 150;

    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private com.yarolegovich.discretescrollview.Orientation orientation = com.yarolegovich.discretescrollview.Orientation.HORIZONTAL;
    private int currentItem = 0;
    private int transitionTimeMillis = DEFAULT_TRANSITION_TIME_MILLIS;
    @Nullable
    private DiscreteScrollItemTransformer itemTransformer;
    /** True while the current item still has to be brought to the centre after a layout. */
    private boolean centerCurrentOnLayout = true;

    public DiscreteScrollView(Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(newLayoutManager(orientation));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && getScrollState() == SCROLL_STATE_IDLE) {
                    syncCurrentItemWithLayout();
                }
            }
        });
    }

    private LinearLayoutManager newLayoutManager(com.yarolegovich.discretescrollview.Orientation o) {
        int llmOrientation = o == com.yarolegovich.discretescrollview.Orientation.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        return new LinearLayoutManager(getContext(), llmOrientation, false);
    }

    public void setOrientation(com.yarolegovich.discretescrollview.Orientation orientation) {
        if (orientation == null) {
            throw new IllegalArgumentException("orientation must not be null");
        }
        this.orientation = orientation;
        LinearLayoutManager lm = newLayoutManager(orientation);
        setLayoutManager(lm);
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            lm.scrollToPosition(currentItem);
        }
        centerCurrentOnLayout = true;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        itemChangedListeners.add(listener);
    }

    /** Duration of the animated move from one item to the next. */
    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTimeMillis = Math.max(1, millis);
    }

    public void setItemTransformer(@Nullable DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformer();
    }

    /** The adapter position of the current (centred) item. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollAdapter) {
            currentItem = ((InfiniteScrollAdapter<?>) adapter).getCenterPosition();
        } else {
            currentItem = 0;
        }
        if (adapter != null && adapter.getItemCount() > 0 && getLayoutManager() != null) {
            getLayoutManager().scrollToPosition(currentItem);
        }
        centerCurrentOnLayout = true;
    }

    /**
     * Makes {@code position} (clamped to the adapter's range) the current item, tells the listeners
     * straight away, and animates the view to centre it when the view is laid out.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        if (target == currentItem) {
            return;
        }
        currentItem = target;
        LayoutManager lm = getLayoutManager();
        if (lm != null) {
            if (getChildCount() > 0 && getWidth() > 0 && getHeight() > 0) {
                LinearSmoothScroller scroller = new CenteringScroller(getContext());
                scroller.setTargetPosition(target);
                lm.startSmoothScroll(scroller);
            } else {
                lm.scrollToPosition(target);
                centerCurrentOnLayout = true;
            }
        }
        notifyCurrentItemChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centerCurrentOnLayout && getScrollState() == SCROLL_STATE_IDLE) {
            View current = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(currentItem);
            if (current != null) {
                centerCurrentOnLayout = false;
                int delta = distanceFromCenterPx(current);
                if (delta != 0) {
                    if (orientation == com.yarolegovich.discretescrollview.Orientation.HORIZONTAL) {
                        scrollBy(delta, 0);
                    } else {
                        scrollBy(0, delta);
                    }
                }
            }
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    /** After the user has swiped and the view has settled, the centred item becomes current. */
    private void syncCurrentItemWithLayout() {
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(distanceFromCenterPx(child));
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        if (closest == null) {
            return;
        }
        int position = getChildAdapterPosition(closest);
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            notifyCurrentItemChanged();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItemChanged() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        int position = currentItem;
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = orientation == com.yarolegovich.discretescrollview.Orientation.HORIZONTAL ? child.getWidth() : child.getHeight();
            float position = size == 0 ? 0f : -distanceFromCenterPx(child) / (float) size;
            itemTransformer.transformItem(child, position);
        }
    }

    /** Pixels to scroll by so that {@code child} sits in the centre (negative: child is before it). */
    private int distanceFromCenterPx(View child) {
        if (orientation == com.yarolegovich.discretescrollview.Orientation.HORIZONTAL) {
            int parentCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return (child.getLeft() + child.getRight()) / 2 - parentCenter;
        } else {
            int parentCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
            return (child.getTop() + child.getBottom()) / 2 - parentCenter;
        }
    }

    /** Scrolls so the target ends up centred, taking about the item transition time. */
    private class CenteringScroller extends LinearSmoothScroller {

        CenteringScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            return Math.max(1, Math.min(super.calculateTimeForScrolling(dx), transitionTimeMillis));
        }

        @Override
        protected int calculateTimeForDeceleration(int dx) {
            return calculateTimeForScrolling(dx);
        }
    }
}
