package com.welravia.mainapp.sollarix.view.adapters

/** An item of the smart-home control list (SollarixControlAdapter). */
interface AdapterItem
