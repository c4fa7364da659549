package app.view.spinner

/** A row of an agenda-style list that carries one item. */
interface AgendaItem<T> {
    val item: T
}
