/*
 * Gives a WindowedList sublists that read straight from the underlying source without copying
 * elements.
 */
package app.lists

import app.collections.checkElementIndex
import app.collections.checkRangeBounds

/**
 * A list whose sub lists are views over the source list, without copying.
 */
interface WindowedList<out E> : ListBase<E>, List<E> {
    class SubList<E>(private val source: WindowedList<E>, private val start: Int, private val end: Int) : AbstractList<E>(), WindowedList<E> {
        init {
            // The range is checked once, against the source size at construction.
            checkRangeBounds(start, end, source.size)
        }

        private var length = end - start
        override val size: Int
            get() = length

        override fun subList(fromIndex: Int, toIndex: Int): WindowedList<E> {
            checkRangeBounds(fromIndex, toIndex, length)
            // Bounds are checked against this window and then shifted by start, and the new window
            // wraps the same source, not this one. For example, start 2 and subList(1, 3) read
            // source indices 3 and 4.
            return SubList(source, fromIndex + start, start + toIndex)
        }

        override fun get(index: Int): E {
            checkElementIndex(index, length)
            return source[start + index]
        }
    }
}
