package com.example.newvpnkinglets.VpnBussinessLogic.glideutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseKey;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.CircleCropTransform;
import unnamed.DecodeOptions;
import unnamed.DiskCacheStrategy;
import unnamed.EncodeOptions;
import unnamed.Exceptions;
import unnamed.FitCenterTransform;
import unnamed.MultiTransformation;
import unnamed.Option;
import unnamed.RequestBuilderBase;
import unnamed.RequestListener;
import unnamed.RequestManager;
import unnamed.RequestOptions;
import unnamed.ResourceOptions;
import unnamed.ScaleOption;
import unnamed.SignatureKey;
import unnamed.TimeoutOptions;
import unnamed.Transformation;

/**
 * Typed wrapper over RequestBuilderBase. Each method delegates to the base and casts the result
 * back, so chained calls keep the GlideRequest type. The casts rely on the base returning a
 * GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilderBase implements Cloneable {
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequest(Class<TranscodeType> cls, RequestBuilderBase requestBuilderBase) {
        super(cls, requestBuilderBase);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener requestListener) {
        return (GlideRequest) super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions requestOptions) {
        return (GlideRequest) super.apply(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest) super.autoClone();
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) transform(ScaleOption.CROP, new CenterCropTransform());
    }

    public GlideRequest<TranscodeType> centerInside() {
        // The true flag matches the other non-optional transforms. The optionalTransform methods
        // pass false.
        return (GlideRequest) scaleTransform(ScaleOption.INSIDE, new CenterInsideTransform(), true);
    }

    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest) transform(ScaleOption.INSIDE, new CircleCropTransform());
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> cls) {
        return (GlideRequest) super.decode(cls);
    }

    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest) ((RequestOptions) this).set(DecodeOptions.HARDWARE_CONFIG_ALLOWED, Boolean.FALSE);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) ((RequestOptions) this).set(ResourceOptions.DONT_ANIMATE, Boolean.TRUE);
    }

    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(ScaleOption scaleOption) {
        return (GlideRequest) super.downsample(scaleOption);
    }

    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat compressFormat) {
        Option option = EncodeOptions.COMPRESS_FORMAT;
        // A null format is rejected here, before the option is stored.
        Exceptions.requireNonNull(compressFormat, "Argument must not be null");
        return (GlideRequest) ((RequestOptions) this).set(option, compressFormat);
    }

    public GlideRequest<TranscodeType> encodeQuality(int i) {
        return (GlideRequest) ((RequestOptions) this).set(EncodeOptions.COMPRESS_QUALITY, i);
    }

    @Override
    public GlideRequest<TranscodeType> error(int i) {
        return (GlideRequest) super.error(i);
    }

    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    public GlideRequest<TranscodeType> error(Object model) {
        RequestBuilderBase requestBuilderBase;
        if (model != null) {
            // The error request starts as a clone of this one, with its own error and thumbnail
            // cleared so the fallback does not chain back into them. A null model clears any error
            // request.
            requestBuilderBase = ((RequestBuilderBase) this).clone().error((RequestBuilderBase) null).thumbnail((RequestBuilderBase) null).load(model);
        } else {
            requestBuilderBase = null;
        }
        return (GlideRequest) ((RequestBuilderBase) this).error(requestBuilderBase);
    }

    @Override
    public GlideRequest<TranscodeType> error(RequestBuilderBase requestBuilderBase) {
        return (GlideRequest) super.error(requestBuilderBase);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int i) {
        return (GlideRequest) super.fallback(i);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequest) super.fallback(drawable);
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) scaleTransform(ScaleOption.FIT, new FitCenterTransform(), true);
    }

    public GlideRequest<TranscodeType> format(DecodeFormat decodeFormat) {
        Exceptions.requireNonNull(decodeFormat);
        // The same format is stored for both decoding and the resource, so the two cannot differ.
        return (GlideRequest) ((RequestOptions) this).set(DecodeOptions.DECODE_FORMAT, decodeFormat).set(ResourceOptions.RESOURCE_FORMAT, decodeFormat);
    }

    public GlideRequest<TranscodeType> frame(long frameTime) {
        // Glide reads the video target frame time in microseconds.
        return (GlideRequest) ((RequestOptions) this).set(VideoDecoder.TARGET_FRAME, frameTime);
    }

    @Override
    public GlideRequest<File> getDownloadOnlyRequest() {
        // The download-only request keeps this request's settings but resolves to a File.
        return new GlideRequest(File.class, this).apply(RequestBuilderBase.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener requestListener) {
        return (GlideRequest) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest) loadGeneric(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer num) {
        return (GlideRequest) super.load(num);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest) loadGeneric(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String str) {
        return (GlideRequest) loadGeneric(str);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest) loadGeneric(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest<TranscodeType> lock() {
        super.lock();
        // Returns this instead of the base's result, so the type is kept without a cast.
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        return (GlideRequest) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest) optionalTransform(ScaleOption.CROP, new CircleCropTransform());
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> cls, Transformation transformation) {
        return (GlideRequest) transform(cls, transformation, false);
    }

    public GlideRequest<TranscodeType> optionalTransform(Transformation transformation) {
        return (GlideRequest) transform(transformation, false);
    }

    public GlideRequest<TranscodeType> override(int size) {
        // Square target: override(200) is the same as override(200, 200).
        return (GlideRequest) override(size, size);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int i) {
        return (GlideRequest) super.placeholder(i);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option option, Y y) {
        return (GlideRequest) super.set(option, y);
    }

    @Override
    public GlideRequest<TranscodeType> signature(SignatureKey signatureKey) {
        return (GlideRequest) super.signature(signatureKey);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float f) {
        return (GlideRequest) super.thumbnail(f);
    }

    /**
     * A null or empty list clears the thumbnail. Entries are chained from last to first, so each
     * one gets the later entries as its thumbnail. For [a, b, c] this request gets
     * a.thumbnail(b.thumbnail(c)). Null entries are skipped, and an all-null list also clears the
     * thumbnail.
     */
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilderBase> list) {
        RequestBuilderBase next;
        if (list == null || list.isEmpty()) {
            return (GlideRequest) ((RequestBuilderBase) this).thumbnail((RequestBuilderBase) null);
        }
        // Chain the thumbnails from last to first, skipping null entries
        RequestBuilderBase chain = null;
        for (int size = list.size() - 1; size >= 0; size--) {
            RequestBuilderBase item = list.get(size);
            if (item != null) {
                if (chain == null) {
                    next = item;
                } else {
                    next = item.thumbnail(chain);
                }
                chain = next;
            }
        }
        return (GlideRequest) ((RequestBuilderBase) this).thumbnail(chain);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilderBase requestBuilderBase) {
        return (GlideRequest) super.thumbnail(requestBuilderBase);
    }

    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilderBase... requestBuilders) {
        // Null or empty varargs clear the thumbnail instead of going through the list path.
        if (requestBuilders == null || requestBuilders.length == 0) {
            return (GlideRequest) ((RequestBuilderBase) this).thumbnail((RequestBuilderBase) null);
        }
        return (GlideRequest) thumbnail(Arrays.asList(requestBuilders));
    }

    public GlideRequest<TranscodeType> timeout(int i) {
        return (GlideRequest) ((RequestOptions) this).set(TimeoutOptions.TIMEOUT, i);
    }

    public <Y> GlideRequest<TranscodeType> transform(Class<Y> cls, Transformation transformation) {
        return (GlideRequest) transform(cls, transformation, true);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation transformation) {
        return (GlideRequest) transform(transformation, true);
    }

    /**
     * Two or more transformations are combined into one MultiTransformation, and exactly one is
     * applied on its own. With none, the request is returned unchanged through
     * selfOrThrowIfLocked.
     */
    public GlideRequest<TranscodeType> transform(Transformation... transformations) {
        if (transformations.length > 1) {
            return (GlideRequest) transform(new MultiTransformation(transformations), true);
        }
        if (transformations.length == 1) {
            return (GlideRequest) ((RequestOptions) this).transform(transformations[0]);
        }
        return (GlideRequest) ((RequestBuilderBase) this).selfOrThrowIfLocked();
    }

    @Deprecated
    public GlideRequest<TranscodeType> transforms(Transformation... transformations) {
        // Unlike transform(...), this always wraps in a MultiTransformation, even for one or zero
        // items.
        return (GlideRequest) transform(new MultiTransformation(transformations), true);
    }

    @Override
    public GlideRequest<TranscodeType> transition(BaseKey baseKey) {
        return (GlideRequest) super.transition(baseKey);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequest) super.useAnimationPool(enabled);
    }

    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(enabled);
    }
}
