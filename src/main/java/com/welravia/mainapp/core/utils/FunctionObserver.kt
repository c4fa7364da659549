/*
 * Lets a plain function serve as a LiveData Observer for every change.
 */
package com.welravia.mainapp.core.utils

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> (Unit)
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
