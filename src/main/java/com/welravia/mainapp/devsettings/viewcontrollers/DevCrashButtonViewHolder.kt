/*
 * Holder for the crash button row; the adapter attaches its click listener.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import app.view.spinner.BaseViewHolder

class DevCrashButtonViewHolder(view: View) : BaseViewHolder(view)
