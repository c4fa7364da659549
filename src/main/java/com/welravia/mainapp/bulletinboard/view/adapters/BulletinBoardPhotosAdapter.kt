/*
 * Shows local photos and, while editable, a trailing tile for adding a photo; delete and add taps
 * go to the optional listener. Assigning photos redraws the list. The editable flag sets the row
 * count, and at holder creation it decides whether each photo's delete button is hidden or wired
 * up.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.src.R
import app.view.spinner.BaseViewHolder

class BulletinBoardPhotosAdapter (private var listener: PhotoUploadListener? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This flag is read only in getItemCount and onCreateViewHolder, and changing it triggers no
     * notify, so existing holders keep their delete-button state.
     */
    var editable = false

    var photos by observableDidSet(emptyList<LocalPhoto>()) {
        notifyDataSetChanged()
    }

    // While editable and below two photos, a trailing "add photo" item is shown
    override fun getItemCount(): Int =
        if (editable && photos.size < 2) photos.size +
                1 else photos.size

    /**
     * For example, editable with one photo gives two rows, and row 1 equals photos.size, so it is
     * the add tile. When not editable, no position reaches photos.size.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == photos.size -> 1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add tile has nothing to bind.
        when (holder) {
            is PhotoViewHolder ->  holder.bindPhoto(photos[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> PhotoViewHolder(parent.inflate2(R.layout.list_item_bulletin_board_photo)).also {
                if (!editable) it.findViewCached<ImageView>(ViewIds.deletePhotoButton)!!.hide()
                else it.findViewCached<ImageView>(ViewIds.deletePhotoButton)!!.setOnClickListener { v -> onDeleteClick(it, v) }
            }
            else -> AddPhotoViewHolder(parent.inflate2(R.layout.list_item_bulletin_board_photo_add_new)).apply {
                itemView.setOnClickListener {
                    onAddClick(it)
                }
            }
        }
        return holder
    }

    /**
     * The row is read at tap time and skipped when it is NO_POSITION; with no listener this does
     * nothing.
     */
    private fun onDeleteClick(holder: PhotoViewHolder, view: View) =
        holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener?.onPhotoRemove(photos[it]) }

    /**
     * The clicked add-tile view is passed on to the listener unchanged.
     */
    private fun onAddClick(view: View) = listener?.onAddNewPhoto(view)

    class PhotoViewHolder(view: View) : BaseViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        // The cache is checked first, and only found views are stored.
        fun <T : View> findViewCached(@IdRes id: Int): T? =
                viewCache[id] as? T ?: containerView?.findViewById<T>(id)?.also {
                    viewCache[id] = it as? View
                }

        fun bindPhoto(attachment: LocalPhoto) {
            val imageView = findViewCached<ImageView>(ViewIds.photo)!!
            imageView.loadImage(attachment.imageUrl)
        }
    }

    class AddPhotoViewHolder(view: View) : BaseViewHolder(view)
}
