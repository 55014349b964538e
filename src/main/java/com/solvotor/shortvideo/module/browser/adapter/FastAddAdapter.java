/*
 * ListView adapter over the shortcut list that ShortcutStore returns when the adapter is built.
 * Each row shows an icon, a name and an add button, and tapping the button passes the row's item
 * and position to the listener set with setOnItemAddClickListener. The item layout must contain
 * views with the android.R.id icon, text1 and button1 ids, because getView looks them up there.
 */
package com.solvotor.shortvideo.module.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotor.shortvideo.module.browser.bean.SelectableTile;
import com.solvotor.shortvideo.module.browser.bean.ShortcutBean;

import java.util.List;

import unnamed.ShortcutStore;

/**
 * 快捷设置页列表：预置网址，未添加的可点“添加”
 */
public class FastAddAdapter extends BaseAdapter {

    private final Context context;
    private final int itemLayout;
    private final List<ShortcutBean> shortcuts;
    private OnItemClickListener onItemAddClickListener;

    public FastAddAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
        // The list is fetched once, here; getCount and getItem read this same reference.
        this.shortcuts = ShortcutStore.getShortcuts();
    }

    public void setOnItemAddClickListener(OnItemClickListener listener) {
        this.onItemAddClickListener = listener;
    }

    @Override
    public int getCount() {
        return shortcuts.size();
    }

    @Override
    public ShortcutBean getItem(int position) {
        return shortcuts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        ShortcutBean tile = getItem(position);
        ImageView icon = view.findViewById(android.R.id.icon);
        TextView name = view.findViewById(android.R.id.text1);
        TextView addButton = view.findViewById(android.R.id.button1);
        // A zero resource id skips the image call.
        if (tile.getIconRes() != 0) {
            icon.setImageResource(tile.getIconRes());
        }
        name.setText(tile.getName());
        addButton.setEnabled(!tile.isAdded());
        addButton.setOnClickListener(v -> {
            // The added flag is checked again at tap time, so a tile marked added after binding
            // never reaches the listener. The listener field is read on each tap, so one set after
            // binding is still used.
            if (onItemAddClickListener != null && !tile.isAdded()) {
                onItemAddClickListener.onItemClick(tile, position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(SelectableTile tile, int index);
    }
}
