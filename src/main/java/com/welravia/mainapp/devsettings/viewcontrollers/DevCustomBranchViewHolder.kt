/*
 * Holder for the custom branch entry row; the adapter wires its save button.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import app.view.spinner.BaseViewHolder

class DevCustomBranchViewHolder(view: View) : BaseViewHolder(view)
