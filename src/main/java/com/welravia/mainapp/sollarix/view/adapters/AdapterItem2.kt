package com.welravia.mainapp.sollarix.view.adapters

/** An item of the new guest access list (SollarixNewGuestAccessAdapter). */
interface AdapterItem2
