package app.view.spinner

/** A row of an agenda-style list (a date section or an entry) carrying its item. */
interface AgendaItem<T> {
    val item: T
}
