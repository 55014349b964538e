/*
 * Shows a grid of shortcut tiles, five per row, built from the quick links in ShortcutStore.
 * Clicks on a tile and on the add tile go to separate listener objects. When another screen
 * returns a chosen tile id, the matching shortcut is marked added and appended while the grid
 * holds fewer than 10 tiles.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.adapter.SelectedTile;
import com.solvotor.shortvideo.module.browser.adapter.TileAdapter;
import com.solvotor.shortvideo.module.browser.base.BaseFragment;
import com.solvotor.shortvideo.module.browser.bean.SelectableTile;
import com.solvotor.shortvideo.module.browser.bean.TileInfo;

import java.util.List;

import unnamed.ShortcutStore;

public class HomeInnerFragment extends BaseFragment {

    @BindView(R.id.aq2)
    RecyclerView mRecyclerView;
    private TileAdapter adapter;
    /**
     * The same list instance is given to the adapter, so adding to it changes what the grid shows.
     */
    private List<TileInfo> tiles;

    private View rootView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for request code 0 is handled; with 10 or more tiles the choice
        // is ignored, so at 9 tiles one more fits.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (tiles.size() < 10) {
                // The id indexes ShortcutStore's shortcut list and defaults to 0 when the extra is
                // missing.
                int tileId = data.getIntExtra(StringDecoder.decode(""),0);
                SelectableTile tileInfo = (SelectableTile) ShortcutStore.getShortcuts().get(tileId);
                tileInfo.setAdded(true);
                SelectedTile item = new SelectedTile(tileInfo);
                adapter.notifyItemInserted(tiles.size());
                tiles.add(item);
                // Rebinds the whole grid after the append.
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The grid and adapter are built once per fragment instance and reused on later view
        // creations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dd, container, false);
            ButterKnife.bind(this, rootView);
            mRecyclerView.setLayoutManager( new GridLayoutManager(getActivity(), 5));
            // The raw cast lets the quick link list serve as a List<TileInfo> for the adapter.
            tiles = (List) ShortcutStore.getQuickLinks();
            adapter = new TileAdapter(tiles);
            adapter.setOnTileClickListener(new HomeTileListener(this));
            adapter.setOnAddTileClickListener(new HomeAddTileListener(this));
            mRecyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
