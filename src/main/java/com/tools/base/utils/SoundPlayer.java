/*
 * Plays audio from a path string. It keeps a static map from path to MediaPlayer and restarts a
 * player found there. Otherwise it creates a new player, prepares it asynchronously and lets
 * PlayOnPreparedListener start it. When that player finishes, it is released and its path is
 * removed from the map.
 */
package com.tools.base.utils;

import android.media.MediaPlayer;

import com.solvotor.shortvideo.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    /**
     * Keyed by the exact string passed to play.
     */
    private static final Map<String, MediaPlayer> players;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        players = new HashMap<String, MediaPlayer>();
    }

    public static void play(final String filePath) {
        if (SoundPlayer.players.containsKey(filePath)) {
            final MediaPlayer mediaPlayer = SoundPlayer.players.get(filePath);
            // A key mapped to null does nothing.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (!SoundPlayer.players.containsKey(filePath)) {
            // An IOException from setDataSource is swallowed, so nothing plays and no listener is
            // attached.
            try {
                final MediaPlayer player = new MediaPlayer();
                player.setDataSource(filePath);
                player.prepareAsync();
                //               回调
                player.setOnPreparedListener(new PlayOnPreparedListener(true));
                //               监听
                player.setOnBufferingUpdateListener(new BufferingListener());
                //               播放完成后回调
                player.setOnCompletionListener(completedPlayer -> {
                    if (true) {
                        // Removing the entry before releasing means a later call for this path
                        // will not find the released player.
                        SoundPlayer.players.remove(filePath);
                        player.release();
                    }

                });
            } catch (final IOException ex) {
            }
        }
    }
}
