/*
 * Holder for the static footer row, adding nothing to BaseViewHolder.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder

class PoweredByViewHolder(view: View) : BaseViewHolder(view)
