package com.welravia.mainapp.core.view.expandadapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show

/** The key an item's expand state is kept under: its id when it has getId(), else the item. */
fun Any?.expandKey(): Any? = this?.let { runCatching { it.javaClass.getMethod("getId").invoke(it) }.getOrNull() ?: it }

/**
 * A ListAdapter whose rows expand: a tap on a row's header (or toggle view) shows or hides its
 * detail view, and a row's description can be opened to its full text. The state is kept per item
 * key, so it survives rebinding and list updates.
 */
abstract class BaseExpandListAdapter<T, VH : BaseExpandListAdapter<T, VH>.BaseExpandViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {
    private val detailKeys = mutableSetOf<Any?>()
    private val maxLinesByKey = mutableMapOf<Any?, Int>()
    private val positionsByKey = mutableMapOf<Any?, Int>()
    var onFinishExpandListener: (Int) -> Unit = FinishExpandNoOp

    fun detailKeys(): MutableSet<Any?> = detailKeys
    fun maxLinesByKey(): MutableMap<Any?, Int> = maxLinesByKey
    fun positionsByKey(): MutableMap<Any?, Int> = positionsByKey
    fun getItemAt(position: Int): T = getItem(position)
    fun getListItem(position: Int): T = getItem(position)
    fun setItems(items: List<T>) = submitList(items)
    fun submitItems(items: List<T>) = submitList(items)
    fun isExpanded(key: Any?): Boolean = key in detailKeys
    /** Whether the list is still loading; the subclasses' views ask it. */
    private var loading = false
    fun isLoading(): Boolean = loading
    fun setLoading(loading: Boolean) { this.loading = loading }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.key = item.expandKey()
        // A tap on the header (else the whole row) toggles, unless the subclass gave it its own click.
        (holder.headerView ?: holder.getToggleView() ?: holder.getExpandIndicator() ?: holder.itemView).let {
            if (!it.hasOnClickListeners()) it.setOnClickListener { holder.toggle() }
        }
        holder.bindItem(item)
        holder.updateExpand()
    }

    abstract inner class BaseExpandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var key: Any? = null
        open val rootView: View? get() = itemView
        open val containerView: View? get() = itemView
        open val extraView: View? get() = null
        open val headerView: View? get() = null
        open fun getToggleView(): View? = null
        open fun getExpandIndicator(): View? = null
        open fun getIconView(): View? = null
        open val titleView: TextView? get() = null
        open fun getSecondaryTextView(): TextView? = null
        open fun getDescriptionView(): TextView? = null
        open fun getDetailView(): View? = null
        open fun getDetailsView(): View? = null
        open fun getExpandableView(): View? = null
        open fun getExpandView(): View? = null
        open fun getDividerView(): View? = null
        open fun getContentView(): View? = null
        open fun getContainer(): View? = null
        open val actionView: View? get() = null
        open fun getActionsView(): View? = null
        open fun getFooterView(): View? = null

        /** Binding goes bindItem → bind → onBind; a holder overrides the one it uses. */
        open fun bindItem(item: T) = bind(item)
        open fun bind(item: T) = onBind(item)
        open fun onBind(item: T) {}

        fun detailView(): View? = getDetailView() ?: getDetailsView() ?: getExpandableView() ?: getExpandView()
        private fun expanded(): Boolean = key in detailKeys

        /** Before the description is set: it starts collapsed unless this item was opened. */
        fun prepareExpand() {
            getDescriptionView()?.maxLines = maxLinesByKey[key] ?: COLLAPSED_LINES
        }

        /** After binding: detail views and the indicator follow the item's expand state. */
        fun updateExpand() {
            val expanded = expanded()
            listOfNotNull(detailView(), extraView).forEach { if (expanded) it.show() else it.hide() }
            listOfNotNull(getExpandIndicator(), getIconView(), getToggleView()).forEach { it.rotation = if (expanded) 180f else 0f }
        }

        fun beginBind() = prepareExpand()
        fun endBind() = updateExpand()
        fun bindCommonFields() = prepareExpand()
        fun bindActions() = updateExpand()

        /** Shows or hides this row's detail view. */
        fun toggle(tag: Any? = null) {
            if (!detailKeys.remove(key)) detailKeys.add(key)
            updateExpand()
            onFinishExpandListener(adapterPosition)
        }

        /** Opens the description to [text] in full, or closes it again and lets [collapse] restore the short text. */
        fun expandDescription(text: CharSequence, collapse: () -> Unit = ToggleDescriptionNoOp) {
            val view = getDescriptionView() ?: return
            val opening = view.maxLines == COLLAPSED_LINES
            if (opening) view.text = text
            val lines = if (opening) Math.max(view.lineCount, COLLAPSED_LINES + 1) else COLLAPSED_LINES
            ObjectAnimator.ofInt(view, "maxLines", lines).setDuration(ANIMATION_MS).apply {
                addListener(ToggleAnimatorListener(view, lines, if (opening) ToggleExpandNoOp else collapse,
                    this@BaseExpandViewHolder, this@BaseExpandListAdapter, adapterPosition))
            }.start()
        }

        fun expandContent(text: CharSequence, collapse: () -> Unit = ToggleDescriptionNoOp) = expandDescription(text, collapse)
        fun showDescriptionDialog(text: CharSequence, collapse: () -> Unit = ToggleDescriptionNoOp) = expandDescription(text, collapse)
    }

    companion object {
        const val COLLAPSED_LINES = 3
        const val ANIMATION_MS = 200L
    }
}
