/*
 * Builds an OnBackPressedCallback that runs the lambda with the callback as its receiver, so the
 * lambda can disable or remove itself. It registers the callback on this dispatcher, tied to the
 * owner's lifecycle when one is given.
 */
package com.welravia.mainapp.core.utils

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addBackPressedCallback(
    lifecycleOwner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    return object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed.invoke(this)
        }
    }.also {
        if (lifecycleOwner != null) {
            addCallback(lifecycleOwner, it)
        } else {
            addCallback(it)
        }
    }
}
