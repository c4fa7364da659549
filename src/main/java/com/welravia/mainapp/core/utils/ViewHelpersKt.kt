package com.welravia.mainapp.core.utils

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.animation.doOnEnd
import java.text.NumberFormat

/** Animates an Int from one height to another, reporting each step and the end. */
fun animateHeight(from: Int, to: Int, onUpdate: (Int) -> Unit, onEnd: () -> Unit = {}) {
    ValueAnimator.ofInt(from, to).apply {
        addUpdateListener { onUpdate(it.animatedValue as Int) }
        doOnEnd { onEnd() }
        duration = 200
    }.start()
}

/** A price in the device's currency format. */
fun Double.formatPrice(): String = NumberFormat.getCurrencyInstance().format(this)

/** Starts the intent only when an app can handle it. */
inline fun Intent.startIfResolvable(start: (Intent) -> Unit) {
    if (resolveActivity(applicationContext.packageManager) != null) start(this)
}

/** A tap on this view moves the focus to the target, e.g. a field's title to the field. */
fun View.setFocusOnClick(target: View) = setOnClickListener { target.requestFocus() }

/** Selection listener in the AdapterView.OnItemSelectedListener form. */
fun Spinner.setItemSelectedListener(listener: (AdapterView<*>, View, Int, Long) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) = listener(parent, view ?: parent, position, id)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/** Reports the selected position. */
fun Spinner.setOnSpinnerItemSelected(onSelected: (Int) -> Unit) = setItemSelectedListener { _, _, position, _ -> onSelected(position) }

