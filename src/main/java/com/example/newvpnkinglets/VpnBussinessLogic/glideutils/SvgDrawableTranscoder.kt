/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable by rendering the SVG into an
 * android Picture and wrapping the drawable in a SimpleResource that Glide can hand on.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.glideutils

import android.graphics.drawable.PictureDrawable

import com.caverock.androidsvg.SVG

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get() as SVG
        val picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
