/*
 * Final class that implements the ExoPlayer extractor type OooOoO and holds a single flags
 * constant fixed at 0.
 */
package unnamed;

public final class ExtractorDefaults implements com.google.android.exoplayer2.extractor.OooOoO {
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }
}
