package com.welravia.mainapp.sollarix.model

/* The names the screens use for the model classes of this package. */
typealias Resource2<T> = SollarixResource<T>
typealias Room2 = SollarixRoom
typealias RoomWithAccessories = SollarixRoomWithAccessories
typealias RoomWithTriggers = SollarixRoomWithTriggers
typealias GuestAccess = SollarixGuestAccess
