// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core/-ui), which Maven Central does not serve.
// A media source over one item, read through a DataSource factory (nothing is read here).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private final ExtractorsFactory extractorsFactory;

        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
        }

        /**
         * Both factories go unused and nothing is loaded, whereas ExoPlayer's source reads the
         * item through them and extracts its samples.
         */
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
