/*
 * Glide RequestOptions subclass whose overrides return the superclass result cast to
 * ImageRequestOptions, so option chains keep this type. The casts hold only while the superclass
 * returns this object or a clone of it. ImageRequestManager.setRequestOptions uses
 * applyRequestOptions to turn any Glide options into this type before storing them.
 */
package com.obraren.tool.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 请求选项,各配置方法返回本类实例
 *
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable{

    /**
     * Declared to return RequestOptions, as the override requires. applyRequestOptions below does
     * the same merge with the narrower return type.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * Merges options into this one and returns it typed as ImageRequestOptions. Called on a fresh
     * instance, it yields a copy of options in this class.
     */
    @CheckResult
    @NonNull
    public ImageRequestOptions applyRequestOptions(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat value) {
        return (ImageRequestOptions) super.format(value);
    }


    /**
     * autoClone and lock omit CheckResult, so lint does not flag calls that ignore their return
     * value.
     */
    @Override
    @NonNull
    public RequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    /**
     * Returns this rather than the superclass result, so the locked object is the one callers
     * keep.
     */
    @Override
    @NonNull
    public RequestOptions lock() {
        super.lock();
        return this;
    }


    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    /**
     * Object-based cloning keeps the runtime class, so the cast holds. The class is final, so no
     * subclass type can appear here.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        return (ImageRequestOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull com.bumptech.glide.load.Key value) {
        return (ImageRequestOptions)super.signature(value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions)super.placeholder(resourceId);
    }

    /**
     * override(120, 80) asks for 120 by 80 pixel output. It returns RequestOptions, so a chain
     * needs a cast to keep ImageRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return (ImageRequestOptions)super.override(width, height);
    }
}
