/*
 * Shows the comments of one posting in a recycler view and swaps it with an empty-list panel as
 * the presenter reports results or errors. The posting id goes from newInstance into the fragment
 * arguments, and createPresenter reads it back with an empty-string fallback. Tapping the
 * options-menu add item goes to the presenter, which can call openNewComment, and that call is
 * handed on to the host's NewCommentView listener. The adapter lives as long as the fragment but
 * is attached to the recycler view only between onViewCreated and onDestroyView.
 */
package com.welravia.mainapp.bulletinboard.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.bulletinboard.view.CommentsView
import app.bulletinboard.view.NewCommentView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardCommentsPresenter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardCommentsAdapter
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R

/**
 * Key under which newInstance stores the posting id and createPresenter reads it back.
 */
private const val ARGS_POSTING_ID = "args_posting_id"

class BulletinBoardCommentsFragment :
    BaseMvpFragment<NewCommentView>(),
    CommentsView {
    /**
     * Not assigned in this class, so it must be set before any presenter call here; reading a
     * lateinit property too early throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BulletinBoardCommentsPresenter

    /**
     * Created with the fragment, so loading state and rows set through it survive recreation of
     * the view.
     */
    private val commentsAdapter = BulletinBoardCommentsAdapter()

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param postingId The id of the posting whose comments are shown.
     * @return A new instance of fragment BulletinBoardCommentsFragment.
     */
    companion object {
        private val TAG = BulletinBoardCommentsFragment::class.java.simpleName

        // The id goes into arguments rather than a constructor parameter because the framework
        // restores arguments when it recreates the fragment.
        fun newInstance(postingId: String) = BulletinBoardCommentsFragment().apply {
            arguments = bundleOf(ARGS_POSTING_ID to postingId)
        }
    }

    override fun showStaffMessage(message: String) {
        // fragmentManager is null while the fragment is detached, and then the message is silently
        // dropped.
        fragmentManager?.let { MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag()) }
    }

    override fun openNewComment(postingId: String) {
        // If there is no listener, the request does nothing.
        getListener()?.openNewComment(postingId)
    }

    /**
     * Hides all of this fragment's option items, including the add item, not one item alone.
     */
    override fun hideNewCommentButton() = setMenuVisibility(false)

    /**
     * Shows no dialog: it fills the empty-list panel with the given title, description and image,
     * shows the panel and hides the list. showComments swaps them back.
     */
    override fun showErrorDialog(title: String, description: String, imageRes: Int) {
        requireView().findViewById<TextView>(ViewIds.emptyListTitle).apply { setText(title) }
        requireView().findViewById<TextView>(ViewIds.emptyListDescription).apply { setText(description) }
        requireView().findViewById<ImageView>(ViewIds.emptyListImage).apply { setImageResource(imageRes) }
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView).show()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).hide()
    }

    override fun setLoading(loading: Boolean) {
        commentsAdapter.setLoading(loading)
    }

    /**
     * Undoes any earlier showErrorDialog swap before handing the rows to the adapter.
     */
    override fun showComments(comments: List<BulletinBoardComment>, postingName: String) {
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView).hide()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).show()

        commentsAdapter.setComments(comments, postingName)
    }

    override fun getCallbacksClass(): Class<NewCommentView> = NewCommentView::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the item whose id menu_item_add is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the recycler view from the long-lived adapter,
        // so the adapter no longer references the destroyed view.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    /**
     * The add item is consumed here. Any other id goes to super, and super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            R.id.menu_item_add -> {
                presenter!!.onNewCommentClicked()
                handled = true
            }
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.bulletin_board_comments)

        // Provide the view with the list of comments
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply { adapter = commentsAdapter }
    }

    fun createPresenter(): BulletinBoardCommentsPresenter {
        // A missing argument becomes "", so the presenter always gets a non-null id. For example,
        // newInstance("42") yields "42".
        val postingId = arguments?.getString(ARGS_POSTING_ID) ?: ""

        return BulletinBoardCommentsPresenter(postingId)
    }
}
