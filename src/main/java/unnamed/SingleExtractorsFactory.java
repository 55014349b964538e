/*
 * Singleton ExtractorsFactory whose createExtractors returns a new one-element array holding a
 * fresh DefaultExtractor on every call. The private constructor keeps INSTANCE as the only
 * instance.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import unnamed.ExtractorsFactory;

// 只提供一个 DefaultExtractor
public final class SingleExtractorsFactory implements ExtractorsFactory {

  public static final SingleExtractorsFactory INSTANCE = new SingleExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    return new Extractor[] {new DefaultExtractor()};
  }

  private SingleExtractorsFactory() {}
}
