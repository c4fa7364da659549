/*
 * Shows the postings of one bulletin board, with a horizontal strip of category types, a
 * subcategory spinner, a tappable disclaimer and an inline error panel. User actions go to the
 * injected presenter: taps on types, spinner picks, the add menu item and the posting callbacks
 * raised by the adapter. The presenter answers through the view-interface methods here, which fill
 * lists, show dialogs or open links, and navigation is passed on through getListener(). Views are
 * looked up by id on every call, and most methods use requireView(), so the presenter must call
 * them only while the fragment has a view. The adapters are fields that outlive the view: they are
 * attached in onViewCreated and detached in onDestroyView.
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
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bulletinboard.view.BulletinBoardView2
import app.bulletinboard.view.PostingAttachmentView
import app.view.spinner.AttachmentItem
import app.view.spinner.SpinnerAdapter
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardCategoryAdapter
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardPostingListener
import com.welravia.mainapp.bulletinboard.view.adapters.BulletinBoardPostingsAdapter
import com.welravia.mainapp.core.utils.animateHeight
import com.welravia.mainapp.core.utils.collapse
import com.welravia.mainapp.core.utils.expand
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.setTextEllipsized
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.makeEmailIntent
import com.welravia.mainapp.core.utils.makeViewLinkIntent
import com.welravia.mainapp.core.utils.startIfResolvable
import com.welravia.mainapp.core.view.expandadapter.ExpandLinearLayoutManager
import com.welravia.mainapp.core.view.listeners.ItemSelectedAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.src.R
import javax.inject.Inject
import viewer.ViewHelper

class BulletinBoardPostingsFragment : BaseMvpFragment<PostingAttachmentView>(), BulletinBoardView2, BulletinBoardPostingListener {

    /**
     * Passes this fragment as its listener, so the onPosting* callbacks below come back here from
     * the list rows.
     */
    private val postingsAdapter = BulletinBoardPostingsAdapter(this)
    /**
     * The click lambda forwards the tapped type to the presenter, and the spinner listener later
     * reads this adapter's selectedCategory as the parent of a subcategory pick.
     */
    private val typesAdapter = BulletinBoardCategoryAdapter { onCategoryTypeClick(it) }

    /**
     * Nullable because it needs a Context and is built only in onViewCreated; before that, the ?.
     * calls in showCategories do nothing.
     */
    private var categoriesAdapter: SpinnerAdapter<BulletinBoardCategory>? = null

    private fun onCategoryTypeClick(category: BulletinBoardCategoryType?) {
        presenter.onCategoryGroupSelected(category)
    }

    /**
     * Keeps the full disclaimer text so the click toggle can tell the expanded state from the
     * ellipsized preview by comparing it with the shown text.
     */
    private var disclaimer: String? = null

    /**
     * Called through onFinishExpandListener once a row finishes expanding; NO_POSITION is skipped,
     * otherwise the list scrolls to the row and the presenter learns which posting was expanded.
     */
    private fun onFinishExpandItem(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            view?.findViewById<RecyclerView>(ViewIds.POSTINGS_LIST)?.smoothScrollToPosition(position)
            presenter.onPostExpanded(postingsAdapter.getPosting(position))
        }
    }

    @Inject
    lateinit var presenter: BulletinBoardPostingsPresenter

    /**
     * Class object for the same callback type used as BaseMvpFragment's type parameter, through
     * which the getListener() calls here pass on navigation.
     */
    override fun getCallbacksClass(): Class<PostingAttachmentView> = PostingAttachmentView::class.java

    companion object {

        private const val ARGS_BULLETIN_BOARD_TYPE_TITLE = "args_bulletin_board_title"

        /**
         * The title goes into the arguments Bundle, so it is there again when the framework
         * recreates the fragment; a null name falls back to the default title in onViewCreated.
         */
        fun newInstance(bulletinBoardTypeName: String?): BulletinBoardPostingsFragment
            =BulletinBoardPostingsFragment().apply {
                arguments = bundleOf(ARGS_BULLETIN_BOARD_TYPE_TITLE to bulletinBoardTypeName)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and the add
        // item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun showAttachments(viewPosition: ViewHelper, photos: List<AttachmentItem>) {
        getListener()?.showAttachments(viewPosition, photos)
    }

    override fun openCreateNewPosting() {
        getListener()?.openCreateNewPosting()
    }

    override fun setTypeSelection(position: Int) {
        typesAdapter.setSelectedPosition(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_postings, container, false)
    }

    /**
     * The count is not shown by this view.
     */
    override fun showPostingsCount(postingsCount: Int) {
    }

    /**
     * Hides any panel left by showErrorDialog before the new items are shown.
     */
    override fun showPostings(postings: List<BulletinBoardPosting>) {
        requireView().findViewById<ConstraintLayout>(ViewIds.ERROR_MESSAGE).hide()
        postingsAdapter.setItems(postings)
    }

    /**
     * The container animates only on a real change. It expands only from GONE and collapses only
     * from VISIBLE, so repeated calls with the same flag do nothing visible. On collapse the
     * adapter is cleared in the end callback, so the items stay drawn while the card shrinks.
     */
    override fun showCategories(hasCategories: Boolean, categories: List<BulletinBoardCategory>, selectionPosition: Int) {
        if (hasCategories) {
            categoriesAdapter?.clear()
            categoriesAdapter?.addAll(categories.toMutableList())
            // Changing the selection can fire the spinner listener, which reports a subcategory to
            // the presenter.
            requireView().findViewById<Spinner>(ViewIds.categoryFilter).setSelection(selectionPosition)
            if (requireView().findViewById<CardView>(ViewIds.categoryFilterContainer).visibility == View.GONE) {
                requireView().findViewById<CardView>(ViewIds.categoryFilterContainer).expand()
            }
        } else {
            if (requireView().findViewById<CardView>(ViewIds.categoryFilterContainer).visibility == View.VISIBLE) {
                requireView().findViewById<CardView>(ViewIds.categoryFilterContainer).collapse {
                    categoriesAdapter?.clear()
                }
            }
        }
    }

    override fun showNewPostingButton(isOfficialMessage: Boolean) {
        // A true value shows the add menu item and a false value hides it.
        setMenuVisibility(isOfficialMessage)
    }

    /**
     * Not a dialog: it fills and reveals the inline error panel, which the next showPostings hides
     * again.
     */
    override fun showErrorDialog(title: String, description: String, icon: Int) {
        requireView().findViewById<TextView>(ViewIds.msgTitle).text = title
        requireView().findViewById<TextView>(ViewIds.msgDetails).text = description
        requireView().findViewById<ImageView>(ViewIds.msgIcon).setImageResource(icon)
        requireView().findViewById<ConstraintLayout>(ViewIds.ERROR_MESSAGE).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item is consumed here; any other item goes to the default handling.
        return if (item.itemId == R.id.menu_item_add) {
            presenter.onNewPostClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showCategoryTypes(types: List<BulletinBoardCategoryType>) {
        // An empty list removes the strip entirely instead of leaving a blank row.
        requireView().findViewById<RecyclerView>(ViewIds.POSTING_CATEGORIES_TYPES).visibility =
                if(types.isEmpty())
                    View.GONE
                else
                    View.VISIBLE
        typesAdapter.submitList(types)
    }

    override fun openEmailSender(email: String?) {
        // Null or blank addresses do nothing; otherwise the intent is launched through
        // startIfResolvable.
        email?.ifNotBlank {
            makeEmailIntent(it).startIfResolvable { startActivity(it) }
        }
    }

    override fun onCategoryClick(category: BulletinBoardCategory?) {
        presenter.onCategorySelected(category)
    }

    override fun openPostingDetails(postingId: String?) {
        getListener()?.openPostingDetails(postingId)
    }

    override fun openPostingComments(postingId: String) {
        getListener()?.openPostingComments(postingId)
    }

    override fun showDeletePostingDialog(postingId: String?) {
        // With no fragment manager no dialog is shown; the dialog is added with an empty tag.
        fragmentManager?.let {
            DeletePostingDialogFragment.newInstance(postingId).show(it, "")
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The postings adapter owns the loading indicator state.
        postingsAdapter.setLoading(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the title from the arguments, or the default home title when none was given.
        activity?.let { activity ->
            activity.title =
                    arguments?.getString(ARGS_BULLETIN_BOARD_TYPE_TITLE)
                            ?: getString(R.string.bulletin_board_home_title)
        }

        requireView().findViewById<RecyclerView>(ViewIds.POSTING_CATEGORIES_TYPES).layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.POSTING_CATEGORIES_TYPES).adapter =
                typesAdapter

        // Set before the adapter is attached, so the first expansion already reports back.
        postingsAdapter.onFinishExpandListener = {
            onFinishExpandItem(it)
        }

        // The postings list uses ExpandLinearLayoutManager, and its rows report expansion through
        // the listener above.
        requireView().findViewById<RecyclerView>(ViewIds.POSTINGS_LIST).layoutManager =
                ExpandLinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(ViewIds.POSTINGS_LIST).adapter = postingsAdapter

        // Each spinner row uses rounded_spinner_item, with the category text bound to its
        // sortingTypeName view.
        categoriesAdapter = SpinnerAdapter<BulletinBoardCategory>(
            view.context,
            R.layout.rounded_spinner_item,
            R.id.sortingTypeName
        )
        requireView().findViewById<Spinner>(ViewIds.categoryFilter).adapter = categoriesAdapter
        // A spinner pick is reported together with the type currently selected in the strip.
        requireView().findViewById<Spinner>(ViewIds.categoryFilter)
            .onItemSelectedListener = ItemSelectedAdapter<BulletinBoardCategory> {
            presenter.onSubCategorySelected(typesAdapter.selectedCategory, it)
        }
        // Toggles the disclaimer between its full text and a three-line preview.
        requireView().findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER).setOnClickListener {
            // The tap target stays disabled until the current animation ends, so repeated taps
            // cannot start overlapping animations; every branch enables it again.
            requireView().findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER).isEnabled = false
            // If the shown text differs from the full disclaimer, the preview is showing, so this
            // branch expands.
            if(requireView().findViewById<TextView>(ViewIds.disclaimerText).text.toString() != disclaimer) {
                // Takes the preview height before the text is swapped, as the start value of the
                // animation.
                val defHeight = requireView().findViewById<TextView>(ViewIds.disclaimerText).layout.height
                requireView().findViewById<TextView>(ViewIds.disclaimerText).text = disclaimer
                // Posting waits for the new text to be laid out, so lineCount and layout.height
                // reflect the full disclaimer.
                requireView().findViewById<TextView>(ViewIds.disclaimerText).post {
                    // Lifts the three-line limit to the real line count, so the animation can
                    // reach the full height.
                    requireView().findViewById<TextView>(ViewIds.disclaimerText).maxLines = requireView().findViewById<TextView>(ViewIds.disclaimerText).lineCount
                    animateHeight(
                        defHeight,
                        requireView().findViewById<TextView>(ViewIds.disclaimerText).layout.height,
                        onUpdate = { if (view != null) {
                                         requireView().findViewById<TextView>(ViewIds.disclaimerText).layoutParams.height = it
                                         requireView().findViewById<TextView>(ViewIds.disclaimerText).requestLayout()
                                     }},
                        onEnd = { view?.findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER)?.isEnabled = true}
                    )
                }
            } else {
                // Collapses only when the text runs past three lines. For example, with eight
                // lines it animates from the full height down to getLineBottom(2), the bottom of
                // the third line, since indexes start at zero.
                if(requireView().findViewById<TextView>(ViewIds.disclaimerText).lineCount > 3) {
                    val defHeight = requireView().findViewById<TextView>(ViewIds.disclaimerText).layout.height
                    val lineStart = requireView().findViewById<TextView>(ViewIds.disclaimerText).layout.getLineBottom(2)
                    // Once the shrink ends, maxLines goes back to 3 and the ellipsized text is
                    // restored. The shown text then differs from disclaimer again, so the next tap
                    // expands.
                    animateHeight(
                        defHeight,
                        lineStart,
                        onUpdate = { if (view != null) {
                                         requireView().findViewById<TextView>(ViewIds.disclaimerText).layoutParams.height = it
                                         requireView().findViewById<TextView>(ViewIds.disclaimerText).requestLayout()
                                     }},
                        onEnd = { view?.findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER)?.isEnabled = true
                                  disclaimer?.let { disclaimer ->
                                      view?.findViewById<TextView>(ViewIds.disclaimerText)?.maxLines = 3
                                      view?.findViewById<TextView>(ViewIds.disclaimerText)?.setTextEllipsized(disclaimer)
                                  }}
                    )
                } else {
                    // Nothing to collapse, so only the tap target is enabled again.
                    requireView().findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER).isEnabled = true
                }
            }
        }
    }

    override fun openLink(link: String?) {
        // Null or blank links are ignored.
        link.ifNotBlank {
            makeViewLinkIntent(it).startIfResolvable { startActivity(it) }
        }
    }

    /**
     * This and the following posting callbacks come from the postings adapter, and each hands the
     * posting to the matching presenter method.
     */
    override fun onPostingLinkOpen(posting: BulletinBoardPosting) {
        presenter.onRelatedLinkClicked(posting)
    }

    override fun onPostingEdit(posting: BulletinBoardPosting) {
        presenter.onEditPosting(posting)
    }

    override fun onPostingImageClick(view: View, posting: BulletinBoardPosting) {
        presenter.openPostingPhotos(view, posting)
    }

    override fun onPostingDelete(posting: BulletinBoardPosting) {
        presenter.onDeletePosting(posting)
    }

    override fun onPostingComment(posting: BulletinBoardPosting) {
        presenter.onViewComments(posting)
    }

    override fun onPostingSendMessage(posting: BulletinBoardPosting) {
        presenter.onSendEmailLink(posting)
    }

    override fun showStaffMessage(message: String) {
        fragmentManager?.let {
            // With no fragment manager no message dialog is shown.
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun hidePostingDisclaimer() {
        requireView().findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER).hide()
    }

    /**
     * The full text is stored before anything else, so the click toggle has it to compare with.
     */
    override fun showPostingDisclaimer(disclaimer: String) {
        requireView().findViewById<ConstraintLayout>(ViewIds.POSTING_DISCLAIMER).show()
        this.disclaimer = disclaimer
        // The ellipsized preview is set after a post, so the text view has been measured by then;
        // the view?. lookup does nothing if the view is gone by then.
        requireView().findViewById<TextView>(ViewIds.disclaimerText).post {
            view?.findViewById<TextView>(ViewIds.disclaimerText)?.setTextEllipsized(disclaimer)
        }
    }

    /**
     * Both RecyclerViews drop their adapters before super runs, because the adapters are fields
     * that stay with the fragment after its view is destroyed.
     */
    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(ViewIds.POSTING_CATEGORIES_TYPES)?.adapter = null
        view?.findViewById<RecyclerView>(ViewIds.POSTINGS_LIST)?.adapter = null
        super.onDestroyView()
    }
}
