/*
 * Holds a spacer view and adds nothing to BaseViewHolder.
 */
package app.dashboard

import android.view.View
import app.view.spinner.BaseViewHolder

class SpacerViewHolder(view: View): BaseViewHolder(view) {

}
