/*
 * Adapts a view Animation listener to one lambda that runs when the animation ends; start and
 * repeat events are ignored.
 */
package com.welravia.mainapp.core.view.listeners

import android.view.animation.Animation

class AnimationEndListener(private val onAnimationEnd: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        this.onAnimationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }


}
