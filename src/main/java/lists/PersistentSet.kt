package lists

/** A set whose add and remove return a new set and leave this one unchanged. */
interface PersistentSet<E> : Set<E> {
    fun add(element: E): PersistentSet<E>

    fun remove(element: E): PersistentSet<E>
}
