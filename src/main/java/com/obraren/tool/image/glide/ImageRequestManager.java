/*
 * Glide RequestManager subclass that makes each builder it hands out an ImageRequestBuilder, and
 * stores its default options as ImageRequestOptions. as(Class) builds the builder directly.
 * asDrawable, asBitmap, asGif and asFile cast what the superclass returns, so they rely on the
 * superclass creating builders through as. Both load overloads start from asDrawable.
 */
package com.obraren.tool.image.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 请求管理器,创建的请求构建器均为 ImageRequestBuilder
 *
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide,
                               @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Either branch stores ImageRequestOptions: other options are copied into a fresh instance
        // through applyRequestOptions, so their settings survive while the stored type changes.
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // 非本库选项时先包装为 ImageRequestOptions
            super.setRequestOptions(new ImageRequestOptions().applyRequestOptions(requestOptions));
        }
    }

    @CheckResult
    @Override
    @NonNull
    public RequestBuilder asGif() {
        return (ImageRequestBuilder) super.asGif();
    }

    @CheckResult
    @Override
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // glide and context are superclass fields; this manager is passed in as the builder's
        // request manager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public RequestBuilder asFile() {
        return (ImageRequestBuilder) super.asFile();
    }

    /**
     * Resource ids load as drawables. The cast holds because asDrawable already returned an
     * ImageRequestBuilder.
     */
    @CheckResult
    @Override
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder) asDrawable().load(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public RequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @Override
    @NonNull
    public RequestBuilder load(@Nullable String url) {
        // builder.load(url) is called for its effect, and the builder itself is returned; for
        // ImageRequestBuilder that is the same object load returns.
        RequestBuilder builder = asDrawable();
        builder.load(url);
        return (ImageRequestBuilder) builder;
    }

    @CheckResult
    @Override
    @NonNull
    public RequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }
}
