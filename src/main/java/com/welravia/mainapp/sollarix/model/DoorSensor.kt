/*
 * Data-class device holding an id, a name and a mutable float value.
 */
package com.welravia.mainapp.sollarix.model

data class DoorSensor(
    override val id: Long,
    override val name: String,
    override var value: Float
) : Device2, Dimmable
