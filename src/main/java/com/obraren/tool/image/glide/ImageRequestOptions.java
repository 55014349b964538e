package com.obraren.tool.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.O000OOO;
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

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions applyRequestOptions(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions OOOO() {
        return (ImageRequestOptions) super.OOOO();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions O00OoO00(@NonNull O000OOO value) {
        return (ImageRequestOptions) super.O00OoO00(value);
    }


    @Override
    @NonNull
    public BaseRequestOptions ooO00o0o() {
        return (ImageRequestOptions) super.ooO00o0o();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o0oooO0o(boolean flag) {
        return (ImageRequestOptions) super.o0oooO0o(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    public BaseRequestOptions oO0OO00o() {
        super.oO0OO00o();
        return this;
    }


    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions oo0OOoOo(boolean flag) {
        return (ImageRequestOptions) super.oo0OOoOo(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o0() {
        return (ImageRequestOptions) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public BaseRequestOptions oo00oOoO_4() {
        return (ImageRequestOptions) super.oo00oOoO_4();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return (ImageRequestOptions) super.oo00oOoO_4();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions OooOO0() {
        return (ImageRequestOptions)super.OooOO0();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o00O0Oo(@NonNull com.bumptech.glide.load.ooOoo value) {
        return (ImageRequestOptions)super.o00O0Oo(value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions ooOO0oO(@DrawableRes int resourceId) {
        return (ImageRequestOptions)super.ooOO0oO(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        return (ImageRequestOptions)super.override(width, height);
    }
}
