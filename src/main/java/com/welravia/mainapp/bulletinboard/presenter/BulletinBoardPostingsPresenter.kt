/*
 * Drives the bulletin board screen by merging category types, all postings and the currently
 * filtered postings into one main-thread subscription. That subscription prunes categories,
 * decides whether posting is allowed, and pushes lists, counts, the disclaimer and the empty state
 * to the view. The filtered stream reaches the merge through postingsSubject, which
 * subscribePostingUpdates feeds from a repository query on selectedCategoryIds. Every selection
 * handler rewrites that set, saves it to the preference and re-subscribes. categoryTypes stays
 * empty until the merged stream first emits, so category lookups made before then find nothing.
 */
package com.welravia.mainapp.bulletinboard.presenter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.bulletinboard.view.BulletinBoardView2
import app.view.spinner.AttachmentItem
import io.reactivex.Flowable
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostPermission
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.ensureHttpsUrl
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.ViewHelper
import java.util.HashSet

class BulletinBoardPostingsPresenter : BasePresenter<BulletinBoardView2>() {

    /**
     * One emission of the combined stream, kept as a class so the combiner can be passed as a
     * function reference.
     */
    private class TypesAndPostings(
        val categoryTypes: List<BulletinBoardCategoryType>,
        val allPostings: List<BulletinBoardPosting>,
        val filteredPostings: List<BulletinBoardPosting>)

    /**
     * Holds only the current filtered-postings subscription, which is cleared before each
     * replacement.
     */
    private val postingDisposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no value, so lists sent before combineLatest subscribes are lost.
     * This is why subscribePostingUpdates runs last in onFirstViewAttach.
     */
    private val postingsSubject = PublishSubject.create<List<BulletinBoardPosting>>()
    /**
     * Starts from the saved selection, copied into a new mutable set so the handlers can change
     * it. A missing preference value gives an empty set.
     */
    private val selectedCategoryIds = ModelRegistry.INSTANCE.getBulletinCategoriesPreference().get()?.toMutableSet()
        ?: mutableSetOf()
    /**
     * The pruned types from the latest emission, with the all-categories item prepended; view
     * indexes refer to this list.
     */
    private var categoryTypes: List<BulletinBoardCategoryType> = emptyList()

    /**
     * Takes the type of the first selected id, following the set's insertion order. indexOf(null),
     * or a type that is not in the list, passes -1 to setTypeSelection.
     */
    private fun updateFilterView() {
        val selectedType = if (selectedCategoryIds.isEmpty()) {
            null
        } else {
            findCategoryTypeById(selectedCategoryIds.first())
        }
        viewState.setTypeSelection(categoryTypes.indexOf(selectedType))

        selectedType?.let {
            // A single selected category is highlighted, otherwise the first entry
            val index = if (selectedCategoryIds.isNotEmpty() && selectedCategoryIds.size == 1) {
                it.categories.indexOfFirst { category ->
                    selectedCategoryIds.contains(category.id)
                }.coerceAtLeast(0)
            } else {
                0
            }
            viewState.showCategories(true, it.categories, index)
        } ?: viewState.showCategories(false, emptyList(), 0)
    }

    /**
     * Returns the first type holding a category with this id, or null, including when
     * categoryTypes is still empty.
     */
    private fun findCategoryTypeById(id: String): BulletinBoardCategoryType? {
        return categoryTypes.find { it ->
            it.categories.any {
                it.id == id
            }
        }
    }

    /**
     * A null category gives an empty Bundle. Category_Name is null when the id is not in the
     * current types.
     */
    private fun buildAnalyticsBundle(category: BulletinBoardCategory?): Bundle {
        return category?.let {
            bundleOf(
                "Category_Name" to findCategoryTypeById(it.id)?.name,
                "SubCategory_Name" to it.name
            )
        } ?: Bundle()
    }

    private fun createTypesAndPostings(
        categoryTypes: List<BulletinBoardCategoryType>,
        allPostings: List<BulletinBoardPosting>,
        filteredPostings: List<BulletinBoardPosting>) = TypesAndPostings(
        categoryTypes,
        allPostings,
        filteredPostings
    )

    /**
     * An empty selection clears the preference instead of storing an empty set.
     */
    private fun persistSelectedCategories() {
        if (selectedCategoryIds.isEmpty()) {
            ModelRegistry.INSTANCE.getBulletinCategoriesPreference().clear()
        } else {
            ModelRegistry.INSTANCE.getBulletinCategoriesPreference().setCategories(selectedCategoryIds)
        }
    }

    private fun subscribePostingUpdates() {
        // Clearing first ensures the previous query stops forwarding into the subject before the
        // new one starts.
        postingDisposables.clear()
        postingDisposables.add(BulletinBoardRepository
            .observePostingsByIds(*selectedCategoryIds.toTypedArray())
            .subscribe {
                postingsSubject.onNext(it)
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // combineLatest waits until all three sources have emitted once, then re-runs on any
        // emission using the latest values of the others.
        val typesAndPostingsDisposable = Flowable.combineLatest(
            BulletinBoardRepository.observeCategoryTypes(),
            BulletinBoardRepository.observePostings(),
            postingsSubject.toFlowable(BackpressureStrategy.LATEST),
            ::createTypesAndPostings
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Copies, so pruning below leaves the upstream lists whole for the next emission
                val types = it.categoryTypes.map { type -> type.copy(categories = type.categories.toMutableList()) }
                val allPostings = it.allPostings
                val filteredPostings = it.filteredPostings

                // Set to true if any category in any type is RESIDENT_AND_STUFF, whether or not it
                // has postings.
                var showAddNewPostingButton = false

                // Ids of the categories that have at least one posting
                val postingCategoryIds = HashSet<String>()
                allPostings.forEach {
                    it.category?.id?.apply {
                        postingCategoryIds.add(this)
                    }
                }

                types.forEach { type ->

                    // Keep categories that can be posted to or that already have postings
                    type.categories.removeAll { category ->
                        with(category) {
                            when {
                                // For example, c1 (RESIDENT_AND_STUFF, no postings), c2 (other, 3
                                // postings) and c3 (other, none) keep c1 and c2, and the type then
                                // becomes [ALL, c1, c2].
                                postPermission == BulletinBoardPostPermission.RESIDENT_AND_STUFF -> {
                                    // If we can add this type of post, there should be a 'new posting' button
                                    showAddNewPostingButton = true
                                    false
                                }
                                else -> !postingCategoryIds.contains(this.id)
                            }
                        }
                    }

                    if (type.categories.isNotEmpty()) {
                        // Index 0 holds the all-categories item, which the fallback index in
                        // updateFilterView points to.
                        type.categories.add(0, BulletinBoardCategory.ALL_CATEGORIES_ITEM)
                    }
                }

                // Remove types that don't have categories
                categoryTypes = types.filter { it.categories.isNotEmpty() }

                viewState.showNewPostingButton(showAddNewPostingButton)
                // The count uses all postings, not the filtered ones.
                viewState.showPostingsCount(allPostings.size)
                viewState.showCategoryTypes(categoryTypes)

                // The elvis branch hides the disclaimer whenever this chain yields null, for
                // example when there is no building or no disclaimer text.
                BuildingRepository.getBuilding()?.postingDisclaimerText?.ifNotBlank {
                    viewState.showPostingDisclaimer(it)
                } ?: viewState.hidePostingDisclaimer()

                // An empty filter result clears the list and shows the empty-state dialog. Its
                // text depends on whether any category allows posting.
                if (filteredPostings.isEmpty()) {
                    viewState.showPostings(listOf())
                    val description = getStringResource(
                        if (showAddNewPostingButton)
                            R.string.empty_list_postings_description
                        else
                            R.string.empty_list_postings_description_add_disabled
                    )
                    viewState.showErrorDialog(
                        getStringResource(R.string.empty_list_postings_title),
                        description,
                        R.drawable.ic_no_posts
                    )
                } else {
                    viewState.showPostings(filteredPostings)
                }

                // Runs after categoryTypes is replaced, so the selection indexes match the lists
                // just shown.
                updateFilterView()
            }

        // Network state updates drive the loading indicator on the main thread.
        val networkDisposable = NetworkMonitor.networkFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::setLoading)

        // Registering postingDisposables with the base presenter releases the posting subscriptions
        // together with the others.
        addDisposables(postingDisposables, typesAndPostingsDisposable, networkDisposable)
        // Called after the combined stream is subscribed, so the first filtered list reaches
        // combineLatest.
        subscribePostingUpdates()
    }

    fun onSubCategorySelected(
        bulletinBoardCategoryType: BulletinBoardCategoryType?,
        bulletinBoardCategory: BulletinBoardCategory?) {
        // A null category changes nothing.
        bulletinBoardCategory?.also {
            selectedCategoryIds.clear()
            // The all-categories item selects every real category id of its type. If the type is
            // null, the selection stays empty and the preference is cleared.
            if (it.isAllCategory) {
                bulletinBoardCategoryType
                    ?.categories
                    ?.mapNotNull { category ->
                        category.id.takeUnless { category.isAllCategory }
                    }
                    ?.let { ids ->
                        selectedCategoryIds.addAll(ids)
                    }
            } else {
                // Only a specific subcategory is logged; the all-categories choice sends no event.
                analytics.logAnalyticsEvent("BB_SubCat_Filter_Applied", buildAnalyticsBundle(it))
                selectedCategoryIds.add(it.id)
            }
            persistSelectedCategories()
            subscribePostingUpdates()
        }
    }

    fun onViewComments(posting : BulletinBoardPosting){
        // The event is logged before the view is told to navigate, as in the other posting actions
        // below.
        analytics.logAnalyticsEvent("BB_View_Comments", buildAnalyticsBundle(posting.category))
        viewState.openPostingComments(posting.id)
    }

    fun onDeletePosting(posting: BulletinBoardPosting) {
        analytics.logAnalyticsEvent("BB_Delete_Post", buildAnalyticsBundle(posting.category))
        viewState.showDeletePostingDialog(posting.id)
    }

    fun onEditPosting(posting: BulletinBoardPosting) {
        analytics.logAnalyticsEvent("BB_Edit_Post", buildAnalyticsBundle(posting.category))
        viewState.openPostingDetails(posting.id)
    }

    fun onNewPostClicked() {
        // Does nothing when there is no current occupant. Read-only residents and other read-only
        // occupants get different messages.
        UnitLookupRepository.getCurrentOccupant()?.apply {
            if (!isReadOnly) {
                viewState.openCreateNewPosting()
            } else if (isResident) {
                viewState.showStaffMessage(
                    getStringResource(
                        R.string.error_message_read_only_access
                    )
                )
            } else {
                viewState.showStaffMessage(
                    getStringResource(
                        R.string.error_message_staff_access
                    )
                )
            }
        }
    }

    fun openPostingPhotos(view: View, posting: BulletinBoardPosting) {
        // Null photos give an empty list, and a null image URL becomes an empty string.
        val attachments = posting.photos?.map {
            AttachmentItem(
                it.imageUrl.orEmpty(),
                null
            )
        } ?: listOf()
        viewState.showAttachments(ViewHelper.from(view), attachments)
    }

    fun onCategorySelected(category: BulletinBoardCategory?) {
        category?.also {
            // The view is updated right away from the current types. If the id is not found, the
            // view is left alone, but the selection still changes below.
            findCategoryTypeById(it.id)?.also { type ->
                viewState.setTypeSelection(categoryTypes.indexOf(type))
                viewState.showCategories(
                    true,
                    type.categories,
                    type.categories.indexOfFirst { category -> it.id == category.id }.coerceAtLeast(0)
                )
            }
            // Always narrows the selection to this one id, with no analytics event.
            selectedCategoryIds.clear()
            selectedCategoryIds.add(it.id)
            persistSelectedCategories()
            subscribePostingUpdates()
        }
    }

    fun onPostExpanded(posting: BulletinBoardPosting) {
        analytics.logAnalyticsEvent("BB_Post_Expanded", buildAnalyticsBundle(posting.category))
    }

    fun onRelatedLinkClicked(posting: BulletinBoardPosting) {
        analytics.logAnalyticsEvent("BB_Related_Link", buildAnalyticsBundle(posting.category))
        // openLink receives null when the posting has no related link.
        viewState.openLink(posting.relatedWebLink?.ensureHttpsUrl())
    }

    fun onSendEmailLink(posting: BulletinBoardPosting) {
        analytics.logAnalyticsEvent("BB_Send_Email_Link", buildAnalyticsBundle(posting.category))
        viewState.openEmailSender(posting.replyEmail)
    }

    fun onCategoryGroupSelected(bulletinBoardCategoryType: BulletinBoardCategoryType?) {
        selectedCategoryIds.clear()
        // Selects every real category of the group. A null group leaves the selection empty, which
        // clears the preference.
        bulletinBoardCategoryType
            ?.categories
            ?.mapNotNull { category ->
                category.id.takeUnless { category.isAllCategory }
            }
            ?.let { ids ->
                selectedCategoryIds.addAll(ids)
            }
        persistSelectedCategories()
        subscribePostingUpdates()
        // Logged only when a group is given, after the new query has been started.
        bulletinBoardCategoryType?.also {
            analytics.logAnalyticsEvent("BB_Category_Filter_Applied", bundleOf(
                "Category_Name" to it.name
            ))
        }
    }
}
