/*
 * An immutable set that remembers insertion order. For each element it stores Links to its
 * neighbours in a persistent hash map and keeps the first and last elements apart from the map.
 * Adding appends at the end and removing relinks the neighbours, and each change returns a new set
 * while this one stays as it was. Iteration starts at first and follows the links.
 */
package persistent

import lists.PersistentSet
import hashmap.PersistentHashMap
import sentinel.Sentinel

internal class PersistentOrderedSet<E> constructor(
    private val first: Any?,
    private val last: Any?,
    private val hashMap: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int get() = hashMap.size

    /**
     * An element already present keeps its place. Otherwise, adding c to [a, b] gives b the next c
     * and stores c with previous b.
     */
    override fun add(element: E): PersistentSet<E> {
        if (hashMap.containsKey(element)) return this
        if (this.isEmpty()) {
            val newHashMap = hashMap.put(element, Links())
            return PersistentOrderedSet(element, element, newHashMap)
        } else {
            val newHashMap = hashMap
                .put(
                    last as E, hashMap[last]!!.withNext(element)
                ).put(
                    element,
                    Links(previous = last)
                )
            return PersistentOrderedSet(first, element, newHashMap)
        }
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> {
        return OrderedIterator(first, hashMap)
    }

    /**
     * Removing b from [a, b, c] points a forward to c and c back to a. Removing an end element
     * moves first or last to its neighbour.
     */
    override fun remove(element: E): PersistentSet<E> {
        val links = hashMap[element] ?: return this
        var newHashMap = hashMap.remove(element)
        if (links.hasPrevious()) {
            newHashMap = newHashMap.put(
                links.previous as E, newHashMap[links.previous]!!.withNext(links.next)
            )
        }
        if (links.hasNext()) {
            newHashMap = newHashMap.put(
                links.next as E, newHashMap[links.next]!!.withPrevious(links.previous)
            )
        }

        val newFirst = if (!links.hasPrevious()) links.next else first
        val newLast = if (!links.hasNext()) links.previous else last
        return PersistentOrderedSet(newFirst, newLast, newHashMap)
    }

    companion object {
        /**
         * The shared empty set holds Sentinel.value at both ends and an empty map.
         */
        private val EMPTY = PersistentOrderedSet<Any?>(
            Sentinel.value, Sentinel.value, PersistentHashMap.empty()
        )

        fun <E> empty(): PersistentSet<E> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as PersistentSet<E>
        }
    }
}
