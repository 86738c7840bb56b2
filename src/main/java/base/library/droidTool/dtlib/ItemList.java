/*
 * Sets up a RecyclerView backed by LinkAdapter and routes row taps and swipes to listeners. Those
 * listeners may be set before or after set. The adapter's click forwarder and the ItemTouchHelper
 * callback read clickListener and swipeListener each time an event happens, so a later listener
 * takes effect without rebuilding the list. Each call to set replaces the public adapter and
 * recyclerView.
 */
package base.library.droidTool.dtlib;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.ArrayList;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;

/**
 * dt.ui.listView.itemList: a RecyclerView list of items (LinkAdapter) with row taps and, once a
 * swipe listener is set, swipe left/right; a swipe the listener refuses puts the row back.
 */
public class ItemList {

    public interface onRecyclerViewItemClick {
        void onItemRowClick(Object tObject, int position);
    }

    /**
     * True means the listener dealt with the swipe. False makes the row slide back into place.
     */
    public interface onRecyclerViewItemSwipe {
        boolean onItemRowClick(int position);
    }

    DroidTool dt;
    onRecyclerViewItemClick clickListener;
    onRecyclerViewItemSwipe swipeListener;
    public LinkAdapter adapter;
    public RecyclerView recyclerView;

    public ItemList(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Passes 1 as the column count, which gives a LinearLayoutManager list.
     */
    public void set(int recyclerId, ArrayList<?> items, int rowLayout, int deleteViewId, int n, int iconRes) {
        set(recyclerId, items, rowLayout, deleteViewId, 1, n, iconRes);
    }

    @SuppressWarnings("unchecked")
    public void set(int recyclerId, ArrayList<?> items, int rowLayout, int deleteViewId, int a, int b, int iconRes) {
        recyclerView = (RecyclerView) dt.findView(recyclerId);
        // A count of 0 or 1 gives a vertical list. 2 or more gives a grid with that many columns.
        recyclerView.setLayoutManager(a > 1 ? new GridLayoutManager(dt.c, a) : new LinearLayoutManager(dt.c));
        adapter = new LinkAdapter(dt, items, rowLayout, deleteViewId, b);
        // The adapter gets a fixed forwarder rather than clickListener itself, so a listener set
        // after set still receives taps.
        adapter.clickListener = new onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object tObject, int position) {
                if (clickListener != null) clickListener.onItemRowClick(tObject, position);
            }
        };
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView rv, RecyclerView.ViewHolder vh) {
                // Returning 0 turns swiping off until a swipe listener exists.
                return swipeListener == null ? 0 : super.getSwipeDirs(rv, vh);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
                // Drag to reorder is refused. The callback was built with no drag directions.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
                // A position below 0 (NO_POSITION) means the row left the adapter during the
                // swipe, so nothing is reported.
                int position = vh.getAdapterPosition();
                if (position < 0) return;
                // notifyItemChanged rebinds the swiped row, which brings its view back into place.
                if (swipeListener == null || !swipeListener.onItemRowClick(position))
                    adapter.notifyItemChanged(position);
            }
        }).attachToRecyclerView(recyclerView);
    }

    public void setRecyclerViewItemClickListener(onRecyclerViewItemClick l) {
        clickListener = l;
    }

    public void setRecyclerViewItemSwipeListener(onRecyclerViewItemSwipe l) {
        swipeListener = l;
    }

    /**
     * A null list and an empty list both show the no-data view. Either view id may be missing from
     * the layout, and each view found is toggled on its own.
     */
    public void showHideNoRecordMessage(Context c, ArrayList<?> items, int recyclerId, int noDataViewId) {
        boolean empty = items == null || items.isEmpty();
        View list = dt.findView(recyclerId);
        View noData = dt.findView(noDataViewId);
        if (list != null) list.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (noData != null) noData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
