package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdLoaderRegistry {
  void putLoader(String key, AdLoader loader);
  
  Set<CachedAdLoader> getLoaders(String key);
  
  AdLoader getLoader(String key, String loaderKey);
}
