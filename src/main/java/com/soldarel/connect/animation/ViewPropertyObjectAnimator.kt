package com.soldarel.connect.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Animates properties of a view that ViewPropertyAnimator cannot, such as its scroll position:
 * animate(view).scrollY(y).start() scrolls the view smoothly from where it is to y.
 */
class ViewPropertyObjectAnimator private constructor(private val view: View) {

    private val holders = ArrayList<PropertyValuesHolder>()

    fun scrollY(scrollY: Int): ViewPropertyObjectAnimator {
        holders.add(PropertyValuesHolder.ofInt("scrollY", view.scrollY, scrollY))
        return this
    }

    fun start() {
        ObjectAnimator.ofPropertyValuesHolder(view, *holders.toTypedArray()).start()
    }

    companion object {
        fun animate(view: View): ViewPropertyObjectAnimator = ViewPropertyObjectAnimator(view)
    }
}
