package com.welravia.mainapp.sollarix.model

/* The names the screens use for the model classes of this package (the Java views name the classes themselves). */
typealias Resource2<T> = SollarixResource<T>
typealias SollarixRoom = Room2
typealias SollarixRoomWithAccessories = RoomWithAccessories
typealias SollarixRoomWithTriggers = RoomWithTriggers
typealias SollarixGuestAccess = GuestAccess
typealias Resource<T> = SollarixResource<T>
