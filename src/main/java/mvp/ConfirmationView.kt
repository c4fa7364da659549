package mvp

/** The confirmation screen's view, named from this package. */
typealias ConfirmationView = coreviews.ConfirmationView
