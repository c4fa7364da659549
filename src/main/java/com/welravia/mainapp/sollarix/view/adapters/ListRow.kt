package com.welravia.mainapp.sollarix.view.adapters

/** A row of the guests / scene access lists (NameItem, DeviceItem ...). */
abstract class ListRow
