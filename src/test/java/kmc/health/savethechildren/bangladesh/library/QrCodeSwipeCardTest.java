/*
 * Tests two helpers built on a DroidTool that wraps a running onboarding activity. QrCode launches
 * a zxing scan for a result and turns the returned text into a JSONObject. SwipeCard shows a
 * dialog with a looping card picker, prev and next buttons and two labelled action buttons. No
 * scanner runs, so the QR test feeds the scan result back by hand through
 * IntentIntegrator.parseActivityResult. The swipe test reads the title of the card in view after
 * each step, then checks that each action button runs its own callback and closes the dialog.
 */
package kmc.health.savethechildren.bangladesh.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import base.library.droidTool.DroidTool;
import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.dtlib.QrCode;
import base.library.droidTool.dtlib.SwipeCard;
import base.library.droidTool.model.SwipeItem;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** QrCode and SwipeCard. */
public class QrCodeSwipeCardTest extends AppTestBase {

    /** A card with a title for swipe_card_item's ItemTitle. */
    public static class Card extends SwipeItem {
        /**
         * Each card's shown title comes from this field and is read back through the ItemTitle
         * view of the item layout.
         */
        public String ItemTitle;

        Card(String t) {
            ItemTitle = t;
        }
    }

    @Test
    public void qrScanStartsZxingAndItsResultBecomesJsonOrAMessage() throws Exception {
        loggedInWithGeo();
        BaseOnBoardingActivity a = start(BaseOnBoardingActivity.class, "");
        QrCode qr = new QrCode(new DroidTool(a));
        // initQrCode starts the scan for a result. The request code must be IntentIntegrator's
        // own, because parseActivityResult below only accepts a result carrying that code.
        qr.initQrCode();
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // The scanned text is a JSON object in which ChildID is a string and KMCID is a number,
        // and each reads back with its own type.
        Intent data = new Intent().putExtra(Intents.Scan.RESULT, "{\"ChildID\":\"7\",\"KMCID\":12}");
        JSONObject o = qr.getJsonObject(IntentIntegrator.parseActivityResult(scan.requestCode, Activity.RESULT_OK, data));
        assertEquals("7", o.getString("ChildID"));
        assertEquals(12, o.getInt("KMCID"));
        // A cancelled scan with no data yields null and a "No data found" toast instead of an
        // object.
        assertNull(qr.getJsonObject(IntentIntegrator.parseActivityResult(scan.requestCode, Activity.RESULT_CANCELED, null)));
        assertEquals("No data found", toast());
    }

    /**
     * Searches the view tree depth first for the first Button whose text equals text, and returns
     * null when none matches. It finds the dialog's action buttons by the labels passed to
     * showSwipeDialog.
     */
    static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        // The loop only runs for a ViewGroup, so any other view that is not the wanted button ends
        // the search at that node.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void swipeDialogStepsThroughTheCardsWithWrapAndOkAndCancelCallTheirListeners() {
        loggedInWithGeo();
        BaseOnBoardingActivity a = start(BaseOnBoardingActivity.class, "");
        DroidTool d = new DroidTool(a);
        ArrayList<SwipeItem> cards = new ArrayList<>();
        for (String t : new String[]{"One", "Two", "Three"}) cards.add(new Card(t));
        final StringBuilder calls = new StringBuilder();
        // showSwipeDialog returns the dialog's content view, and the picker and the prev and next
        // buttons are looked up under it. Both callbacks append to calls, so the order in which
        // they run can be checked.
        View v = new SwipeCard(d).showSwipeDialog(cards, R.layout.swipe_card_item, R.layout.dialog_swipe_card, false, "OK", "Cancel",
                () -> calls.append("ok"), () -> calls.append("cancel"));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DiscreteScrollView picker = v.findViewById(R.id.item_picker);
        InfiniteScrollAdapter<?> adapter = (InfiniteScrollAdapter<?>) picker.getAdapter();
        // Positions in an InfiniteScrollAdapter run far past the three cards, and getRealPosition
        // maps them back into 0..2. The first card shown is therefore index 0.
        assertEquals(0, adapter.getRealPosition(picker.getCurrentItem()));
        String[] seen = new String[4];
        for (int i = 0; i < 4; i++) {
            // Idling before each read lets the scroll from the previous next click finish, so a
            // holder exists at the current item.
            idle();
            seen[i] = ((TextView) picker.findViewHolderForAdapterPosition(picker.getCurrentItem()).itemView.findViewById(R.id.ItemTitle)).getText().toString();
            v.findViewById(R.id.next).performClick();
        }
        // Four reads over three cards: the fourth step wraps from Three back to One.
        assertEquals("One Two Three One", String.join(" ", seen));
        // After four next clicks the picker is on index 1. Two prev clicks go from 1 to 0 and then
        // wrap backwards to 2.
        v.findViewById(R.id.prev).performClick();
        v.findViewById(R.id.prev).performClick();
        assertEquals(2, adapter.getRealPosition(picker.getCurrentItem()));

        // The search starts at the window root rather than at v, so a button anywhere in the
        // dialog window is found.
        button(v.getRootView(), "OK").performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After OK, prev can no longer be found through the DroidTool, which shows the dialog's
        // views are gone.
        assertNull(d.findView(R.id.prev));
        View v2 = new SwipeCard(d).showSwipeDialog(cards, R.layout.swipe_card_item, R.layout.dialog_swipe_card, true, "OK", "Cancel",
                () -> calls.append("ok"), () -> calls.append("cancel"));
        button(v2.getRootView(), "Cancel").performClick();
        idle();
        // "okcancel" means OK ran only the first listener and Cancel only the second, each exactly
        // once.
        assertEquals("okcancel", calls.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
