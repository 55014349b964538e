/*
 * ExoPlayer extractors factory singleton that offers exactly one extractor,
 * BitstreamSniffingExtractor, so every media source is probed by it alone.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ExtractorFactory implements ExtractorsFactory {
  public static final ExtractorFactory INSTANCE = new ExtractorFactory();

  @Override
  public final Extractor[] createExtractors() {
    return new Extractor[] {
        new BitstreamSniffingExtractor(),
    };
  }

  private ExtractorFactory() {}
}
