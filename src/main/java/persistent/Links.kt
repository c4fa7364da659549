package persistent

import sentinel.Sentinel

/** An element's neighbours in PersistentOrderedSet; Sentinel.value where there is none. */
internal class Links(val previous: Any? = Sentinel.value, val next: Any? = Sentinel.value) {
    fun withNext(newNext: Any?) = Links(previous, newNext)

    fun withPrevious(newPrevious: Any?) = Links(newPrevious, next)

    fun hasNext() = next !== Sentinel.value

    fun hasPrevious() = previous !== Sentinel.value
}
