/*
 * Wraps a Lock and its enabled flag as an AccessoryItem for lock rows.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Lock

internal class DoorLockItem(accessory: Lock, enabled: Boolean) : AccessoryItem<Lock>(accessory, enabled)
