/*
 * Feeds a RecyclerView with attachment thumbnails and, when addNewVisible is set, one trailing add
 * item. Assigning attachments redraws the whole list. The view type comes from position, and the
 * slot at attachments.size is kept for the add item. Taps go to the optional listener: the add
 * item reports its view, and thumbnails report their attachment.
 */
package com.welravia.mainapp.requests.view.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.src.R
import kotlinx.android.synthetic.main.list_item_request_attachment.*
import app.view.spinner.BaseViewHolder

class RepairRequestsAttachmentsAdapter(private var listener: RequestViewListener? = null
                                       ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount and when holders are created; changing it alone triggers no redraw, so
     * it takes effect on the next attachments assignment or other notify.
     */
    var addNewVisible = false

    companion object {
        const val TYPE_ATTACHMENT = 0
        const val TYPE_ADD_NEW = 1
    }

    class AttachmentViewHolder(view: View): BaseViewHolder(view) {
        fun bind(attachment: Attachment) {
            photo.loadImage(attachment.url)
        }
    }

    class AddNewViewHolder(view: View): BaseViewHolder(view) {
    }

    var attachments : List<Attachment> by observableDidSet(listOf<Attachment>()) {
        notifyDataSetChanged()
    }

    // The position right after the last attachment holds the "add new" item
    override fun getItemViewType(position: Int): Int {
        return if(position == attachments.size) TYPE_ADD_NEW else TYPE_ATTACHMENT
    }

    override fun getItemCount(): Int {
        // With three attachments and the add item shown, the count is 4 and position 3 gets
        // TYPE_ADD_NEW; with it hidden, the count is 3 and that position never comes up.
        return when (addNewVisible) {
            true -> attachments.count() + 1
            else -> attachments.count()
        }
    }

    /**
     * The safe cast skips the add item, whose position equals attachments.size and would be out of
     * range as an index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AttachmentViewHolder)?.bind(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ATTACHMENT -> {
                val holder = AttachmentViewHolder(parent.inflate2(R.layout.list_item_request_attachment))

                // Thumbnail taps are wired only if addNewVisible is true when this holder is
                // created.
                when (addNewVisible) {
                    true -> {
                        holder.itemView.setOnClickListener {
                            // The position is read at tap time because holders are reused;
                            // NO_POSITION means the item is gone or not yet laid out.
                            val position = holder.adapterPosition
                            if (position != RecyclerView.NO_POSITION) {
                                listener?.onAttachmentClick(attachments[position])
                            }
                        }
                    }
                    else -> {}
                }

                return holder
            }
            else -> {
                val holder = AddNewViewHolder(parent.inflate2(R.layout.list_item_request_attachment_add_new))
                holder.itemView.setOnClickListener { view: View ->
                    listener?.onAddAttachmentClick(view)
                }
                holder
            }
        }
    }

}
