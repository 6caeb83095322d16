/*
 * Glide helpers that load a URL, Uri or drawable resource into image views. Every loader except
 * loadDrawable binds to the instance from App.getInstance() rather than to the view, so the
 * request does not follow an activity's lifecycle. The URL loaders set an error drawable and hide
 * an optional ProgressBar once loading ends either way; the Uri and default loaders add neither.
 */
package com.soldarel.connect.util.extension

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.soldarel.connect.custom.TouchImageView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Caching on disk and in memory are both off, so each call fetches fileUrl again; on failure the
 * record placeholder is shown.
 */
fun TouchImageView.loadTouchImageViewWithUrl(fileUrl: String?, progressBar: ProgressBar?) {
    Glide.with(App.getInstance())
        .load(fileUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .error(R.drawable.icon_placeholder_record)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide go on to show the error drawable or set the loaded
                // resource; returning true would leave the target untouched.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }
        })
        .into(this)
}

/**
 * Same as loadTouchImageViewWithUrl, but it falls back to the default user icon and the
 * ProgressBar may be left out.
 */
fun ImageView.loadImageViewWithUrl(fileUrl: String?, progressBar: ProgressBar? = null) {
    Glide.with(App.getInstance())
        .load(fileUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .error(R.drawable.ic_user_default)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageViewWithUri(uri: Uri) {
    Glide.with(App.getInstance())
        .load(uri)
        .into(this)
}

fun ImageView.loadImageViewDefault() {
    Glide.with(App.getInstance())
        .load(R.drawable.ic_user_default)
        .into(this)
}

fun ImageView.loadDrawable(drawableResId: Int) {
    // Unlike the other loaders, this one uses the view's own context, so the request follows the
    // lifecycle that this context belongs to.
    Glide.with(context)
        .load(drawableResId)
        .into(this)
}

/**
 * Unlike the other URL loaders, this one keeps Glide's default disk and memory caching, so a
 * repeated URL may be served from cache.
 */
fun CircleImageView.loadCircleImageViewWithUrl(fileUrl: String?, progressBar: ProgressBar? = null) {
    Glide.with(App.getInstance())
        .load(fileUrl)
        .error(R.drawable.ic_user_default)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                return false
            }
        })
        .into(this)
}

fun CircleImageView.loadCircleImageViewWithUri(uri: Uri) {
    Glide.with(App.getInstance())
        .load(uri)
        .into(this)
}

fun CircleImageView.loadCircleImageViewDefault() {
    Glide.with(App.getInstance())
        .load(R.drawable.ic_user_default)
        .into(this)
}
