/*
 * Sets up image loading for Universal Image Loader. It keeps one shared DisplayImageOptions with
 * memory and disk caching turned on. initImageLoaderConfig configures the global ImageLoader
 * singleton with a custom disk cache and downloader. The disk cache lives under
 * BaseConstants.Path.IMAGE_CACHE_PATH and names its files from the image URL, keeping the last
 * path segment when it passes an extension check. After the loader is initialised, the cache
 * directory is passed to FileUtil.hideMedia.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.DualFileCache;
import unnamed.FileCacheConfig;

public class ImageOptionUtils {

    // 默认的图片显示配置
    private static final DisplayImageOptions sDefaultOption;

    static {
        // 在这里配置全局图片加载选项
        sDefaultOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Hands out the single options object built in the static block, so every caller shares one
     * instance. Static initialisation has already run by the time this method can be called.
     */
    public static DisplayImageOptions getDefaultOption() {
        return sDefaultOption;
    }

    private static boolean hadPermission() {
        return ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 图片加载初始化
     */
    public static void initImageLoaderConfig(Context context) {
        // 获取图片加载器
        ImageLoader imageLoader = ImageLoader.getInstance();
        // 配置信息
        ImageLoaderConfiguration.Builder configurationBuilder = new ImageLoaderConfiguration.Builder(context);
        // 图片缓存目录
        String cachePath = BaseConstants.Path.IMAGE_CACHE_PATH;
        // The directory and file-name rule set here decide where downloaded images are stored. The
        // null second argument is passed straight to DualFileCache.
        configurationBuilder.diskCache(new DualFileCache(new File(cachePath),
                null, new FileCacheConfig() {
            /**
             * 生成缓存文件名，原文件名带后缀时追加在后面
             */
            @Override
            public String generate(String url) {
                // A null or empty URL has no path to parse, so it maps to one fixed decoded name
                // instead of going through super.generate.
                if (url == null || TextUtils.isEmpty(url)) {
                    return StringDecoder.decode("");
                }
                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment != null) {
                    String extensionName = FileUtil.getExtensionName(lastPathSegment);
                    // The segment is appended only when getExtensionName returns something other
                    // than the segment itself. For a URL ending in /img/photo.jpg, lastPathSegment
                    // is photo.jpg; if the lookup returns a value unlike photo.jpg, the name
                    // becomes super.generate(url), then a decoded constant, then photo.jpg.
                    if (extensionName != null && !extensionName.equals(lastPathSegment)) {
                        // 判断有没有加后缀
                        return super.generate(url) + StringDecoder.decode("") + lastPathSegment;
                    }
                }
                // Reached when the URL has no last segment or the extension check fails. The name
                // is then only the generated base plus a decoded suffix.
                return super.generate(url) + StringDecoder.decode("");
            }
        }));
        configurationBuilder.imageDownloader(new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                // A failed file read returns null instead of throwing an IOException, so the
                // loader sees a missing stream rather than an exception from this method.
                try {
                    return super.getStreamFromFile(imageUri, extra);
                } catch (IOException e) {
                    // 读取失败时返回 null
                    return null;
                }
            }
        });
        // build() fixes the settings at this point, so the cache and downloader have to be set on
        // the builder before this line to take effect.
        imageLoader.init(configurationBuilder.build());
        // 隐藏媒体文件
        FileUtil.hideMedia(cachePath);
    }
}
