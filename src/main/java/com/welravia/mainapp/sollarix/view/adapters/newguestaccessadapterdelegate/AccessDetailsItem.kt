package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import com.welravia.mainapp.sollarix.model.GuestAccess
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2

/** Row item with the access dates, times and days being shared. */
class AccessDetailsItem(val accessDetails: GuestAccess) : AdapterItem2
