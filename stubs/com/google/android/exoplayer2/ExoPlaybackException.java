// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core/-ui), which Maven Central does not serve.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;

    public ExoPlaybackException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    /**
     * For any other type this returns null, whereas ExoPlayer's state check throws
     * IllegalStateException.
     */
    public Exception getRendererException() {
        return type == TYPE_RENDERER && getCause() instanceof Exception ? (Exception) getCause() : null;
    }
}
