/*
 * Wraps a row view in a BaseViewHolder with no binding of its own.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder

class PlaceholderViewHolder(view: View) : BaseViewHolder(view)
