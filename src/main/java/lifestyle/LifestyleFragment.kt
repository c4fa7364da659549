/*
 * Shows the lifestyle modules in a RecyclerView and routes row clicks onward. showModules hands
 * modules to the adapter, and showMessage shows a dialog. A row click reaches onModuleClicked and
 * is passed to the presenter, while onModuleSelected forwards a module to the attached callbacks.
 * The adapter lives as long as the fragment. It is attached to the RecyclerView in onViewCreated
 * and detached in onDestroyView, and views are found through a cache that is cleared with the
 * view.
 */
package lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.servicesandoffers.presenter.LifestylePresenter
import com.welravia.src.R

class LifestyleFragment : BaseMvpFragment<LifestyleBasePresenter>(), LifestyleView, ModuleClickListener {

    companion object {
        private val tag = LifestyleFragment::class.java.simpleName

        val tagName: String get() = tag

        fun newInstance(): LifestyleFragment = LifestyleFragment()
    }

    /**
     * The adapter is created with the fragment and kept when the view is recreated, so its items
     * remain until setModules is called again.
     */
    private val adapter = LifestyleAdapter(this)

    lateinit var presenter: LifestylePresenter

    override fun getCallbacksClass(): Class<LifestyleBasePresenter> = LifestyleBasePresenter::class.java

    override fun showMessage(message: String) {
        // Without a fragment manager, for example when the fragment is detached, no dialog is
        // shown.
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun showModules(modules: List<Module>) = adapter.setModules(modules)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView is fetched before the cache is cleared, and the nullable type lets this
        // step do nothing when no RecyclerView is found. Detaching the adapter stops the destroyed
        // RecyclerView from staying referenced by the longer-lived adapter.
        findCachedViewById<RecyclerView?>(ViewIds.recyclerView)?.adapter = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this@LifestyleFragment.activity?.setTitle(R.string.lifestyle_title)

        findCachedViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // With clipping off, rows scroll into the padding area instead of being cut off at it.
            clipToPadding = false
            addItemDecoration(DividerItemDecoration(this@LifestyleFragment.context, DividerItemDecoration.VERTICAL))
            // The same adapter is reattached on each view recreation, so earlier items appear
            // without reloading.
            adapter = this@LifestyleFragment.adapter
        }
    }

    override fun onModuleSelected(module: Module) {
        getCallbacks()?.onModuleSelected(module)
    }

    override fun onModuleClicked(module: Module) {
        // presenter is lateinit, so a click before it is assigned throws.
        presenter.onModuleSelected(module)
    }

    // Views found by id are kept until the fragment's view is destroyed
    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedViewById(@IdRes resId: Int): T {
        // Each lookup reads the fragment's view; while that view is null, nothing is stored and
        // null is returned through the cast.
        return (viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }) as T
    }
}
