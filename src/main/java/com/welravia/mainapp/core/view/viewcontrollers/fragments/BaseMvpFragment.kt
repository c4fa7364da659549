package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment
import contract.FragmentCallbacks
import kotlinx.android.synthetic.clearFindViewByIdCache

/**
 * T is the callbacks interface. The host activity or parent fragment becomes the callbacks only if
 * it is an instance of the class from getCallbacksClass().
 */
abstract class BaseMvpFragment<T : FragmentCallbacks> : MvpAppCompatFragment() {

    private var callbacks: T? = null

    protected fun getCallbacks(): T? = callbacks
    protected val listener: T? @JvmName("listener") get() = callbacks
    protected fun getListener(): T? = callbacks
    protected fun getNavigator(): T? = callbacks
    /** Subclasses that cache views drop them here (BaseFragment calls it from onDestroyView). */
    open fun clearViewCache() {}
    abstract fun getCallbacksClass(): Class<T>

    /**
     * Returns true after popping one child entry, or false when the child back stack is empty so
     * the caller can handle back itself.
     */
    open fun popChildFragment(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callbacksClass = getCallbacksClass()
        // A context that does not implement T leaves callbacks unchanged. A parent fragment may
        // also assign it in onAttachFragment.
        if (callbacksClass.isInstance(context)) {
            callbacks = callbacksClass.cast(context)
        }
    }

    /** Drops the synthetic view references (kotlinx.android.synthetic) with the view, so a rebuilt view is looked up afresh. */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Forwarded so the activity also sees fragments attached below this one.
        activity?.onAttachFragment(childFragment)

        // A child fragment gets this fragment as its callbacks when it implements the type the child asks for.
        @Suppress("UNCHECKED_CAST")
        val baseMvpFragment = childFragment as? BaseMvpFragment<FragmentCallbacks>
        baseMvpFragment?.let {
            val callbacksClass = it.getCallbacksClass()
            if (callbacksClass.isInstance(this)) {
                it.callbacks = callbacksClass.cast(this)
            }
        }
    }

}
