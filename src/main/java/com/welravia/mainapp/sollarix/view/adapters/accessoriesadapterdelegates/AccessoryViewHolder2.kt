/*
 * Declares an accessory row holder that adds nothing to BaseViewHolder.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder

class AccessoryViewHolder2(view: View) : BaseViewHolder(view)
