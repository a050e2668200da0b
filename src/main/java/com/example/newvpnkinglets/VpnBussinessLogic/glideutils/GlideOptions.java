package com.example.newvpnkinglets.VpnBussinessLogic.glideutils;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests keeps (what Glide's annotation processor generates for the
 * app's module), typed so that chained calls stay GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
