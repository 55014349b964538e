// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core/-ui), which Maven Central does not serve.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
