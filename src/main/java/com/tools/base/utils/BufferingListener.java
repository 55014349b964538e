/*
 * Buffering callback that SoundPlayer attaches to each new MediaPlayer.
 */
package com.tools.base.utils;

import android.media.MediaPlayer;

import com.solvotor.shortvideo.StringDecoder;

final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int n) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Integer division truncates the milliseconds to whole seconds, e.g. 2500 ms gives 2.
        final int duration = mediaPlayer.getDuration() / 1000;
    }
}
