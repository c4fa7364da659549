package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

/** The control a row wraps, as the Kotlin items declare it (ControlDelegate repeats its getter for Java). */
interface ControlHolder<S> {
    val control: S
}
