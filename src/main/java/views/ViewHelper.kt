package views

/** The on-screen position of a view, named from this package. */
typealias ViewHelper = helper.ViewHelper
