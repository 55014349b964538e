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
import com.bumptech.glide.load.O000OOO;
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

    ImageRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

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

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder oO0OoO0(@Nullable Object model) {
        super.oO0OoO0(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions O00OoO00(@NonNull O000OOO value) {
        return (ImageRequestBuilder) super.O00OoO00(value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (ImageRequestBuilder) super.o0OOooo0_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o0oooO0o(boolean flag) {
        return (ImageRequestBuilder) super.o0oooO0o(flag);
    }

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
    public BaseRequestOptions OOOO() {
        return (ImageRequestBuilder) super.OOOO();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions ooOoo() {
        return (ImageRequestBuilder) super.ooOoo();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions oo0OOoOo(boolean flag) {
        return (ImageRequestBuilder) super.oo0OOoOo(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder o0o00ooO(@Nullable RequestListener requestListener) {
        super.o0o00ooO(requestListener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder o0OOooo0_2(@NonNull BaseRequestOptions options) {
        return (ImageRequestBuilder) super.o0OOooo0_2(options);
    }

    @Override
    @CheckResult
    public BaseRequestOptions oo00oOoO_4() {
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions OooOO0() {
        return (ImageRequestBuilder)super.OooOO0();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o00O0Oo(@NonNull com.bumptech.glide.load.ooOoo value) {
        return (ImageRequestBuilder)super.o00O0Oo(value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions ooOO0oO(@DrawableRes int resourceId) {
        return (ImageRequestBuilder)super.ooOO0oO(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o0() {
        return (ImageRequestBuilder)super.o0();
    }
}
