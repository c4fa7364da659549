package app.modifier

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Modifier that offers events of type [T] to its own predicates and to those of the
 * nearest [EventFilterNode] provided above it under the same key.
 */
internal open class EventFilterNode<T : ModifierEvent>(
    private val previewPredicate: ((ModifierEvent) -> Boolean)?,
    private val eventPredicate: ((ModifierEvent) -> Boolean)?,
    private val modifierKey: ProvidableModifierLocal<EventFilterNode<T>>
) : ModifierLocalProvider<EventFilterNode<T>>, ModifierLocalConsumer {
    /**
     * Null until modifier locals are read, and at the outermost node, so both chains end in false
     * there.
     */
    private var parent: EventFilterNode<T>? = null

    /**
     * @return true if [previewPredicate] of this node accepts the event, otherwise
     * the result of the ancestor chain.
     */
    private fun previewMatches(event: T): Boolean {
        // Elvis binds tighter than ||, so a missing predicate counts as false. This node is asked
        // first; ancestors only if it rejects.
        return previewPredicate?.invoke(event) ?: false || parent?.previewMatches(event) ?: false
    }

    /**
     * @return true if an ancestor accepts the event, otherwise the result of
     * [eventPredicate] of this node.
     */
    private fun eventMatches(event: T): Boolean {
        // Unlike the preview chain, the outermost ancestor is asked first and this node's
        // predicate runs last.
        return parent?.eventMatches(event) ?: false || eventPredicate?.invoke(event) ?: false
    }

    override val value: EventFilterNode<T>
        get() = this

    /**
     * @return True if event (or preview) has been consumed
     */
    fun matches(event: T): Boolean {
        // The event chain is consulted only when no previewPredicate in the chain accepts the
        // event.
        return previewMatches(event) || eventMatches(event)
    }

    override val key: ProvidableModifierLocal<EventFilterNode<T>>
        get() = modifierKey

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Reads the key this node itself provides; the value seen is the nearest provider above,
        // never this node.
        parent = with(scope) { key.current }
    }
}
