/*
 * Both public functions build a Glide request manager, one from a Context and one from an
 * Activity, and share load. load shows the bar, starts the request and hides the bar in whichever
 * listener callback fires. Both callbacks return false, so Glide still delivers the image, or
 * handles the failure, in the view itself.
 */
package com.soldarel.connect.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soldarel.connect.custom.TouchImageView

/**
 * Loads a remote image into a view while its progress bar spins; the bar is hidden when the image
 * arrives or fails.
 */
object AppImagesUtils {

    fun fetchNormalImage(context: Context, imageView: ImageView, progressBar: ProgressBar?, url: String) {
        load(Glide.with(context), imageView, progressBar, url)
    }

    fun fetchTouchImage(activity: Activity, imageView: TouchImageView, progressBar: ProgressBar?, url: String) {
        // A TouchImageView is passed as a plain ImageView, so the two entry points differ only in
        // what Glide.with receives.
        load(Glide.with(activity), imageView, progressBar, url)
    }

    private fun load(requestManager: RequestManager, imageView: ImageView, progressBar: ProgressBar?, url: String) {
        // A null bar just loads without a spinner.
        progressBar?.visibility = View.VISIBLE
        requestManager
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    // The bar is hidden on failure too, so it never keeps spinning after a dead
                    // url.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)
    }
}
