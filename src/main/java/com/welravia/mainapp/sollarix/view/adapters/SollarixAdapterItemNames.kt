package com.welravia.mainapp.sollarix.view.adapters

/* The names the adapters give the item classes of this package. */
typealias RoutineTriggerItem = TriggerItem
typealias RoutineAccessoryItem = AccessoryItem2
typealias RoutineSceneItem = SceneItem
typealias SectionItem = SectionTitleItem
typealias AccessoryItem = SceneAccessoryItem
typealias SollarixGuestItem = DeviceItem
typealias SollarixGuestsSectionItem = NameItem
typealias DiffCallback = AccessoryDiffCallback
