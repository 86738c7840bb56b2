// Stand-in for the unserved library com.yarolegovich:discrete-scrollview, written from the app's callers.
package com.yarolegovich.discretescrollview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so its items repeat endlessly. The wrapper reports a very large item count and
 * maps every (virtual) position to an item of the wrapped adapter modulo the wrapped adapter's
 * item count. A {@link DiscreteScrollView} showing this adapter starts at {@link #getCenterPosition()},
 * which maps to the first real item, so there is room to step both backwards and forwards.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /** Virtual item count reported while the wrapped adapter has at least one item. */
    private static final int VIRTUAL_ITEM_COUNT = Integer.MAX_VALUE;

    private final RecyclerView.Adapter<T> wrapped;

    private final RecyclerView.AdapterDataObserver forwarder = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    private int attachedCount;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<T>(adapter);
    }

    private InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        if (wrapped == null) {
            throw new IllegalArgumentException("adapter must not be null");
        }
        this.wrapped = wrapped;
    }

    /**
     * Maps a virtual position of this adapter to a position in the wrapped adapter, in
     * [0, real item count). Returns {@link RecyclerView#NO_POSITION} when the wrapped adapter is empty.
     */
    public int getRealPosition(int position) {
        int realCount = wrapped.getItemCount();
        if (realCount <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int real = position % realCount;
        return real < 0 ? real + realCount : real;
    }

    /** A virtual position near the middle of the range that maps to real position 0. */
    int getCenterPosition() {
        int realCount = wrapped.getItemCount();
        if (realCount <= 0) {
            return 0;
        }
        int middle = VIRTUAL_ITEM_COUNT / 2;
        return middle - middle % realCount;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() > 0 ? VIRTUAL_ITEM_COUNT : 0;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (attachedCount++ == 0) {
            wrapped.registerAdapterDataObserver(forwarder);
        }
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        if (--attachedCount == 0) {
            wrapped.unregisterAdapterDataObserver(forwarder);
        }
    }
}
