/*
 * Shows a popup dialog holding a horizontal, looping carousel of cards built from a list of
 * SwipeItem. While the dialog is open, dt holds it as the modal view, and this is cleared on
 * dismiss. OK and Cancel forward to optional caller listeners, and the prev and next image buttons
 * move the carousel by one card.
 */
package base.library.droidTool.dtlib;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import base.library.droidTool.DroidTool;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.model.SwipeItem;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

import kmc.health.savethechildren.bangladesh.R;

public class SwipeCard {

    DroidTool dt;
    DiscreteScrollView itemPicker;
    View dialog;
    /**
     * Wraps the card adapter so the carousel loops. Its positions therefore differ from indexes in
     * the data list.
     */
    InfiniteScrollAdapter infiniteAdapter;

    /**
     * Callbacks passed to showSwipeDialog. Either may be null, in which case that button calls
     * nothing from here.
     */
    public interface onSaveButtonListener {
        void onClick();
    }

    public interface onBackButtonListener {
        void onClick();
    }

    public SwipeCard(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * data must not be empty, because the first item is read before any scroll happens.
     * pCardLayout is the layout for each card, and pDialogLayout is the dialog body, which must
     * contain R.id.item_picker. Returns the dialog view.
     */
    public View showSwipeDialog(final ArrayList<SwipeItem> data, int pCardLayout, int pDialogLayout, boolean pRemovePaddingAppDialog, String pOkButtonText, String pCancelText, final onSaveButtonListener customOkListener, final onBackButtonListener customBackListener) {
        final LinkAdapter<SwipeItem> adapter = new LinkAdapter<SwipeItem>(dt, data, pCardLayout, 0, 0);

        dialog = dt.ui.popupDialogWithoutTitle(pRemovePaddingAppDialog, pDialogLayout, pOkButtonText, pCancelText, new Ux.onOkClick() {
            @Override
            public void onOk() {
                if (customOkListener != null) {
                    customOkListener.onClick();
                }
            }
        }, new Ux.onCancelClick() {
            @Override
            public void onCancel() {
                if (customBackListener != null) {
                    customBackListener.onClick();
                }
            }
        }, new Ux.onDismissClick() {
            @Override
            public void onDismiss() {
                // Pairs with setModalView(dialog) below, so dt does not keep a reference to a
                // dismissed dialog.
                dt.setModalView(null);
            }
        });
        dt.setModalView(dialog);

        itemPicker = dialog.findViewById(R.id.item_picker);
        itemPicker.setOrientation(Orientation.HORIZONTAL);
        // The listener reads infiniteAdapter only when it fires, so it can be registered before
        // that field is assigned.
        itemPicker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // getRealPosition maps the looping adapter position back to an index in data.
                int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
                onItemChanged(data.get(positionInDataSet));
            }
        });

        infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
        itemPicker.setAdapter(infiniteAdapter);
        itemPicker.setItemTransitionTimeMillis(100);
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        // Reports the first card right away instead of waiting for a scroll.
        onItemChanged(data.get(0));

        // Each button moves one card from the carousel's current position, animated instead of
        // jumping.
        dt.ui.imageButton.getRes(R.id.prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPicker.smoothScrollToPosition(itemPicker.getCurrentItem() - 1);
            }
        });
        dt.ui.imageButton.getRes(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPicker.smoothScrollToPosition(itemPicker.getCurrentItem() + 1);
            }
        });
        return dialog;
    }

    private void onItemChanged(SwipeItem item) {

    }
}
