/*
 * Wraps the inflated logout row view; it has no fields or bind method.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder

class LogoutViewHolder(view: View) : BaseViewHolder(view)
