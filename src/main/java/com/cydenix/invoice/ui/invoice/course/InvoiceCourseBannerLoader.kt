/*
 * Builds stretched ImageViews for the banner and shows drawable resource ids in them.
 */
package com.cydenix.invoice.ui.invoice.course

import android.content.Context
import android.widget.ImageView
import com.cydenix.components.banner.loader.ImageLoaderInterface

class InvoiceCourseBannerLoader : ImageLoaderInterface<ImageView> {

    override fun createImageView(context: Context?): ImageView {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        return view
    }

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Only Int paths are handled, as resource ids; any other path leaves the view unchanged,
        // and the 40 px bottom padding is applied before each image.
        if (path is Int) {
            imageView?.setPadding(0, 0, 0, 40)
            path.let { imageView?.setImageResource(path) }
        }
    }
}
