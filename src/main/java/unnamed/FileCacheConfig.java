/*
 * Names cached image files after the decimal String.hashCode of the image URI.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * 图片缓存文件名生成
 */
public abstract class FileCacheConfig implements FileNameGenerator {

    @Override
    public String generate(String imageUri) {
        // A negative hash gives a name such as "-1234", and a null URI throws
        // NullPointerException.
        return String.valueOf(imageUri.hashCode());
    }
}
