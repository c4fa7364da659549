/*
 * Binds a section header by writing the item's position value into the sectionTitle view.
 */
package app.amenity.adapter

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

internal class SectionViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: PositionHolder) {
        with(itemView) {
            findViewById<TextView>(ViewIds.sectionTitle).setText(item.position)
        }
    }
}
