/*
 * Holds named lists of ListCheckBox items and shows one list in a RecyclerView as a grid of
 * CheckBoxes. The items carry the state themselves: ticking a box writes item.checked, and the
 * selection getters and setters read and write those same objects. A list must therefore be
 * registered with set before setRecyclerView or the getters can see it.
 */
package base.library.droidTool.dtlib;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.ListCheckBox;

/**
 * dt.ui.listView.checkList: named check lists shown as CheckBox rows; the selection is stored as
 * the checked ids joined by "," and shown as the checked labels joined by ", ".
 */
public class CheckList {

    DroidTool dt;
    /**
     * Keyed by list name; the stored lists are the same objects that the adapter and the getters
     * change.
     */
    Map<String, ArrayList<ListCheckBox>> lists = new HashMap<>();

    public CheckList(DroidTool dt) {
        this.dt = dt;
    }

    public void set(String key, ArrayList<ListCheckBox> items) {
        // A null list is stored as an empty one, so later calls never see null.
        lists.put(key, items == null ? new ArrayList<ListCheckBox>() : items);
    }

    ArrayList<ListCheckBox> get(String key) {
        ArrayList<ListCheckBox> items = lists.get(key);
        // An unknown key gives a fresh empty list that is not stored, so changes made to it are
        // lost.
        return items == null ? new ArrayList<ListCheckBox>() : items;
    }

    public void setRecyclerView(String key, RecyclerView rv, int columns) {
        final ArrayList<ListCheckBox> items = get(key);
        // Column counts below 1 become 1, because GridLayoutManager needs at least one span.
        rv.setLayoutManager(new GridLayoutManager(dt.c, Math.max(1, columns)));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CheckBox cb = new CheckBox(parent.getContext());
                cb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(cb) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ListCheckBox item = items.get(position);
                CheckBox cb = (CheckBox) holder.itemView;
                // The old listener is removed before setChecked, so a recycled box does not write
                // into the item it showed before.
                cb.setOnCheckedChangeListener(null);
                cb.setText(item.label);
                cb.setChecked(item.checked);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                        item.checked = isChecked;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public String getSelectedText(String key) {
        StringBuilder sb = new StringBuilder();
        for (ListCheckBox item : get(key))
            if (item.checked) sb.append(sb.length() > 0 ? ", " : "").append(item.label);
        return sb.toString();
    }

    public String getSelectedIndexCode(String key) {
        StringBuilder sb = new StringBuilder();
        for (ListCheckBox item : get(key))
            if (item.checked) sb.append(sb.length() > 0 ? "," : "").append(item.id);
        return sb.toString();
    }

    public void setSelectedIndexCode(String key, String codes) {
        Set<String> selected = new HashSet<>();
        // Each part is trimmed, so " 1, 3" selects ids "1" and "3". A null string is treated as an
        // empty one.
        for (String p : (codes == null ? "" : codes).split(",")) selected.add(p.trim());
        // Every item is set, so items whose id is not listed become unchecked.
        for (ListCheckBox item : get(key)) item.checked = selected.contains(item.id);
    }

    public void clearSelectedIndex(String key) {
        for (ListCheckBox item : get(key)) item.checked = false;
    }
}
