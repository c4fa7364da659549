package persistent

import hashmap.PersistentHashMap
import sentinel.Sentinel

/** Walks PersistentOrderedSet's elements from first along the next links; the set cannot be changed through it. */
internal class OrderedIterator<E>(private var nextElement: Any?, private val hashMap: PersistentHashMap<E, Links>) : MutableIterator<E> {
    private var index = 0

    override fun hasNext() = index < hashMap.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext() || nextElement === Sentinel.value) throw NoSuchElementException()
        val element = nextElement as E
        nextElement = hashMap[element]!!.next
        index++
        return element
    }

    override fun remove() = throw UnsupportedOperationException("PersistentOrderedSet is immutable")
}
