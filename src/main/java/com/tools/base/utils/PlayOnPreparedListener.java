/*
 * Prepared callback for the players that SoundPlayer creates; it can start playback as soon as
 * preparation finishes.
 */
package com.tools.base.utils;

import android.media.MediaPlayer;

import com.solvotor.shortvideo.StringDecoder;

final class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Fixed at construction; SoundPlayer always passes true.
     */
    final boolean autoStart;

    PlayOnPreparedListener(final boolean autoStart) {
        this.autoStart = autoStart;
    }


    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Whole seconds, truncated, e.g. 61999 ms gives 61.
        final int duration = mediaPlayer.getDuration() / 1000;
//                播放资源
        if (this.autoStart) {
            mediaPlayer.start();
        }
    }
}
