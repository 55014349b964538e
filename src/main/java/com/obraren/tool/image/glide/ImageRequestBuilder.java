/*
 * Subclass of Glide's RequestBuilder whose option and load methods still return this builder's
 * type, so a chain of calls stays on ImageRequestBuilder. Most overrides call the superclass and
 * cast its result; the cast holds only while the superclass returns this instance or a clone of
 * it. Only clone and overrideSize declare ImageRequestBuilder as their return type. The rest
 * declare RequestBuilder, so callers need a cast before reaching overrideSize.
 */
package com.obraren.tool.image.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * 请求构建器,各配置方法返回本类实例
 *
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Package-private: ImageRequestManager.as creates instances with its own Glide, manager and
     * context. transcodeClass fixes the type the request produces.
     */
    ImageRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Object-based cloning keeps the runtime class, so the cast back to ImageRequestBuilder holds.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    /**
     * Returns this instead of the superclass result, so the caller keeps this builder even though
     * super.load's return value is dropped.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder format(@NonNull DecodeFormat value) {
        return (ImageRequestBuilder) super.format(value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    /**
     * Same effect as override, but typed as ImageRequestBuilder so the chain continues without a
     * cast. For example, overrideSize(300, 200) asks for a 300 by 200 pixel target.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder) super.skipMemoryCache(flag);
    }

    /**
     * Returns this, as load(Object) does. ImageRequestManager.load(String) ignores this return
     * value and returns the builder it called, which is the same object here.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String url) {
        super.load(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    /**
     * When flag is true, the image is loaded only if found in cache and is not fetched from its
     * source.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestBuilder) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder decode(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder priority(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    /**
     * Returns this, like both load overloads above.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(@Nullable RequestListener requestListener) {
        super.listener(requestListener);
        return this;
    }

    /**
     * Merges the given options into this builder. Any BaseRequestOptions fits, including
     * ImageRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder dontAnimate() {
        return (ImageRequestBuilder)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder signature(@NonNull com.bumptech.glide.load.Key value) {
        return (ImageRequestBuilder)super.signature(value);
    }

    /**
     * The drawable id is shown while the load runs; only the DrawableRes lint hint checks that it
     * is a drawable.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder placeholder(@DrawableRes int resourceId) {
        return (ImageRequestBuilder)super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder fitCenter() {
        return (ImageRequestBuilder)super.fitCenter();
    }
}
