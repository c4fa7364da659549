package contract

/** The waiver screen's view, named from this package. */
typealias WaiverView = x3.WaiverView
