/*
 * Narrows RequestManager's return types so that chained calls keep returning GlideRequests and
 * typed GlideRequest objects. Every typed request is created in as(), which asDrawable, asFile and
 * each load overload call directly, and which the inherited asBitmap, asGif and downloadOnly reach
 * through RequestManager, so their casts hold. Default options pass through setRequestOptions,
 * which converts any plain RequestOptions into GlideOptions before storing them.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.glideutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link RequestManager} that builds {@link GlideRequest}s and keeps its request
 * options as {@link GlideOptions}.
 *
 * @see RequestManager
 * @see com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideOptions
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                          RequestManagerTreeNode requestManagerTreeNode,
                          Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Returns this instead of the base type so a caller can keep chaining GlideRequests methods.
     */
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> listener) {
        super.addDefaultRequestListener(listener);
        return this;
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            RequestOptions options) {
        super.applyDefaultRequestOptions(options);
        return this;
    }

    /**
     * Goes through the overridden setRequestOptions rather than the base setter, so replaced
     * defaults are also converted to GlideOptions.
     */
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            RequestOptions options) {
        setRequestOptions(options);
        return this;
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions toSet) {
        // Options that are already GlideOptions are stored as given. Any other RequestOptions are
        // applied onto a fresh GlideOptions, so defaults set through this method are stored as
        // GlideOptions.
        if (toSet instanceof com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideOptions().apply(toSet));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // The only place this class constructs a GlideRequest; it reuses the glide instance and
        // context held by RequestManager and passes this manager as the owner.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds because RequestManager builds the bitmap request through as(), which this
        // class overrides.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) as(Drawable.class);
    }

    @Override
    public GlideRequest<File> asFile() {
        // File results bypass the memory cache; the skip option is applied on top of the new
        // request.
        return (GlideRequest<File>) as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        // Chains downloadOnly with load, so download(model) is the same as
        // downloadOnly().load(model) and is typed as a File request.
        return (GlideRequest<File>) downloadOnly().load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload decodes into a Drawable: for example, load(Uri) builds an asDrawable
        // request and sets the Uri as its model.
        return (GlideRequest<Drawable>) asDrawable().load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) asDrawable().load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) asDrawable().load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) asDrawable().load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) asDrawable().load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) asDrawable().load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) asDrawable().load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }

    /**
     * Returns this so the call can be chained.
     */
    @Override
    public synchronized GlideRequests clearOnStop() {
        super.clearOnStop();
        return this;
    }
}
