package base.library.droidTool.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.ItemList;

/**
 * Binds each public field of an item into the row view whose id name equals the field name:
 * TextView gets the text, ImageView with an int value gets that drawable. The deleteViewId view
 * (the swipe background) is left as laid out.
 */
public class LinkAdapter<T> extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    DroidTool dt;
    ArrayList<T> items;
    int rowLayout;
    int deleteViewId;
    int mode;
    Map<String, Integer> ids = new HashMap<>();
    /** Row taps go here (item, adapter position); set by ItemList. */
    public ItemList.onRecyclerViewItemClick clickListener;

    public LinkAdapter(DroidTool dt, ArrayList<T> items, int rowLayout, int deleteViewId, int mode) {
        this.dt = dt;
        this.items = items == null ? new ArrayList<T>() : items;
        this.rowLayout = rowLayout;
        this.deleteViewId = deleteViewId;
        this.mode = mode;
    }

    /** Keeps the given list itself (not a copy), so callers may change it and notify. */
    public void setItems(ArrayList<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos >= 0 && pos < items.size())
                    clickListener.onItemRowClick(items.get(pos), pos);
            }
        });
    }

    void bind(View row, T item) {
        if (item == null) return;
        for (Field f : item.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            View v = row.findViewById(idOf(f.getName()));
            if (v == null || v.getId() == deleteViewId) continue;
            Object value;
            try {
                value = f.get(item);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (v instanceof ImageView && value instanceof Integer) {
                ((ImageView) v).setImageResource((Integer) value);
            } else if (v instanceof TextView) {
                ((TextView) v).setText(value == null ? "" : String.valueOf(value));
            }
        }
    }

    int idOf(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = dt.idOf(name);
            ids.put(name, id);
        }
        return id == 0 ? View.NO_ID : id;
    }
}
