package com.tools.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** A sound is prepared in the background and starts playing once it is ready. */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void aSoundStartsWhenPrepared() {
        String path = "/sdcard/coin.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));

        SoundPlayer.play(path);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, created.size());
        assertTrue(created.get(0).isPlaying());
    }
}
