/*
 * RecyclerView adapter for the home shortcut grid. It shows one cell for each TileInfo in the
 * given list plus one trailing add cell, and both kinds of cell share a holder whose views are
 * built in code. A tap on a tile passes that tile to OnTileClickListener, and a tap on the add
 * cell goes to OnAddClickListener. Both listeners are read at tap time, not at bind time, so they
 * can be set at any point.
 */
package com.solvotor.shortvideo.module.browser.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotor.shortvideo.module.browser.bean.TileInfo;

import java.util.List;

/**
 * 首页快捷网址宫格，末尾一格为“添加”
 */
public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileHolder> {

    /**
     * View types returned by getItemViewType. Both types use the same TileHolder views; only the
     * binding differs.
     */
    private static final int TYPE_TILE = 0;
    private static final int TYPE_ADD = 1;

    private final List<TileInfo> tiles;
    private OnTileClickListener onTileClickListener;
    private OnAddClickListener onAddClickListener;

    public TileAdapter(List<TileInfo> tiles) {
        this.tiles = tiles;
    }

    public void setOnTileClickListener(OnTileClickListener listener) {
        this.onTileClickListener = listener;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    /**
     * Writes the same field as setOnAddClickListener, so whichever of the two is called last wins.
     */
    public void setOnAddTileClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the tile list are the add cell; for example, with 3 tiles,
        // positions 0 to 2 are tiles and position 3 is the add cell.
        return position < tiles.size() ? TYPE_TILE : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell, so an empty list still shows a single add cell.
        return tiles.size() + 1;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        layout.addView(icon);
        layout.addView(name);
        return new TileHolder(layout, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        // The add cell returns early and never reads tiles, because its position is one past the
        // list's last index.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.icon.setImageResource(android.R.drawable.ic_input_add);
            holder.name.setText("+");
            holder.itemView.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            });
            return;
        }
        TileInfo tile = tiles.get(position);
        if (tile.getIconRes() != 0) {
            holder.icon.setImageResource(tile.getIconRes());
        }
        holder.name.setText(tile.getName());
        holder.itemView.setOnClickListener(v -> {
            if (onTileClickListener != null) {
                onTileClickListener.onTileClick(tile);
            }
        });
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        TileHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }

    public interface OnTileClickListener {
        void onTileClick(TileInfo tile);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
