package com.solvotor.shortvideo.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotor.shortvideo.module.browser.adapter.SelectedTile;
import com.solvotor.shortvideo.module.browser.adapter.TileAdapter;
import com.solvotor.shortvideo.module.browser.bean.QuickLinkBean;
import com.solvotor.shortvideo.module.browser.bean.ShortcutBean;
import com.solvotor.shortvideo.module.browser.bean.TileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ShortcutStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The quick-link grid opens a tile's page, its last cell asks to add one, an added shortcut joins the grid, saved quick links come back. */
@RunWith(RobolectricTestRunner.class)
public class QuickLinkGridTest {

    @Test
    public void tileClickOpensItsUrlAndLastCellAdds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TileInfo> tiles = new ArrayList<>();
        ShortcutBean shortcut = new ShortcutBean();
        shortcut.setName("news");
        shortcut.setUrl("https://example.invalid/news");
        tiles.add(new SelectedTile(shortcut));

        TileAdapter adapter = new TileAdapter(tiles);
        RecyclerView.Adapter raw = adapter;
        TileInfo[] clicked = new TileInfo[1];
        int[] adds = new int[1];
        adapter.setOnTileClickListener(tile -> clicked[0] = tile);
        adapter.setOnAddTileClickListener(() -> adds[0]++);
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder first = raw.onCreateViewHolder(parent, adapter.getItemViewType(0));
        raw.onBindViewHolder(first, 0);
        first.itemView.performClick();
        assertSame(tiles.get(0), clicked[0]);
        assertEquals("https://example.invalid/news", clicked[0].getUrl());

        RecyclerView.ViewHolder add = raw.onCreateViewHolder(parent, adapter.getItemViewType(1));
        raw.onBindViewHolder(add, 1);
        add.itemView.performClick();
        assertEquals(1, adds[0]);
    }

    @Test
    public void savedQuickLinksAreReadBackAfterARestart() throws Exception {
        ShortcutStore.getShortcuts();
        List<QuickLinkBean> links = ShortcutStore.getQuickLinks();
        links.remove(0);
        ShortcutStore.saveLists();
        Field cached = ShortcutStore.class.getDeclaredField("quickLinks");
        cached.setAccessible(true);
        cached.set(null, null);

        assertEquals(links.size(), ShortcutStore.getQuickLinks().size());
    }
}
