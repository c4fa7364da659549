package app.lists

/** A read-only collection that WindowedList views are built over. */
interface ListBase<out E> : Collection<E>
