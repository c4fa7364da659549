/*
 * Wraps a Lock so it can be passed around as a ControlDelegate.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.Lock

public class LockItem(private val device: Lock) : ControlDelegate<Lock> {

    override val control: Lock
        get() = device
}
