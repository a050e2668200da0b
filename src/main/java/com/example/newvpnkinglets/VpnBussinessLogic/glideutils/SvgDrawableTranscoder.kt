package com.example.newvpnkinglets.VpnBussinessLogic.glideutils

import android.graphics.drawable.PictureDrawable

import com.caverock.androidsvg.SVG

import unnamed.kg
import unnamed.kg3
import unnamed.xg3
import unnamed.zy2

class SvgDrawableTranscoder : xg3 {
    /**
     * Expects the resource to hold an SVG. Any other type fails the cast with ClassCastException.
     */
    override fun transcode(toTranscode: kg3, options: zy2): kg3 {
        val svg = toTranscode.get() as SVG
        val picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return kg(drawable)
    }
}
