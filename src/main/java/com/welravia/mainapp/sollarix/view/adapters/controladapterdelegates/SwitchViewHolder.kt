/*
 * Declares the switch row holder, adding nothing to BaseViewHolder.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder

class SwitchViewHolder(view: View) : BaseViewHolder(view)
