/*
 * Loads either an existing bulletin board posting or a category for a new one, keeps an editable
 * copy of it, shows its fields on a PostingDetailsView, then validates and saves it.
 * onFirstViewAttach fetches the data in the background, records canEditPost, and on the main
 * thread sets currentPost and draws the header, fields and footer. Each setter changes currentPost
 * and calls updateSaveButton, which in edit mode shows the save button only while currentPost
 * differs from the snapshot in originalPost. savePost runs validation and then either sends the
 * post to the repository or shows the messages. Most methods have no effect until the first load
 * has set currentPost.
 */
package com.welravia.mainapp.bulletinboard.presenter

import android.net.Uri
import android.util.Patterns
import app.bulletinboard.view.PostingDetailsView
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.bulletinboard.model.PhotosUploading
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.daysBetweenText
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isValidEmailOrEmails
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * A non-null existingPostId selects edit mode and drives the branches in load, save and
 * updateSaveButton; otherwise categoryId is used to start a new post.
 */
class BulletinBoardPostingDetailsPresenter(
    private val existingPostId: String?,
    private val categoryId: String?
) : BasePresenter<PostingDetailsView>() {

    /**
     * Null until the load in onFirstViewAttach succeeds, so every setter before that is a no-op.
     */
    private var currentPost: BulletinBoardPosting? = null
    /**
     * Set only in edit mode; it gets its own photos list so that adding or removing photos on
     * currentPost leaves it unchanged for the equality check in updateSaveButton.
     */
    private var originalPost: BulletinBoardPosting? = null
    private var photoUploadAllowed = false
    private var canEditPost: Boolean = false
    /**
     * Holds the first space-separated token of the last non-empty duration text, e.g. "14" from
     * "14 days".
     */
    var postingDuration: String? = null
        private set

    /**
     * Lazy, so the occupant lookup happens once, on the first subtitle draw, and the result stays
     * cached afterwards.
     */
    private val unitNumberSuffix by lazy {
        getFormattedString(R.string.resident_name_with_unit, ""
            , UnitLookupRepository.getCurrentOccupant()?.occupancy?.fullName.orEmpty())
    }

    /**
     * drawFooter reads currentPost rather than the argument, so currentPost must be assigned
     * before this is called.
     */
    private fun showPost(bulletinBoardPosting: BulletinBoardPosting) {
        drawHeader(bulletinBoardPosting)
        drawFields(bulletinBoardPosting)
        drawFooter(bulletinBoardPosting)
    }

    private fun drawHeader(post: BulletinBoardPosting) {
        val category = post.category
        view.showPostingCategory(category?.name)
        view.showSubject(post.subject)
        view.showPrice(canEditPost, post.price)
        view.showExpireDateTitle(category?.maximumPostDays.toString())
        view.showPostingInstructions(category?.name?.let { getFormattedString(R.string.maint_request_instructions, it) },
            category?.description)

        // Edit mode shows the days between the stored post and expiry dates; new posts show the
        // category's default number of days instead.
        if (existingPostId != null) {
            post.postDate?.let { postDay -> post.expireDate?.let { expireDate ->
                view.showExpireDate(daysBetweenText(expireDate, postDay))
            } }
        } else {
            view.showExpireDate(post.category?.defaultPostDays.toString())
        }
        // A missing occupant also blocks uploads, because null == false is false.
        photoUploadAllowed = category?.allowPhotos == PhotosUploading.ALLOWED.value &&
            UnitLookupRepository.getCurrentOccupant()?.isRestricted == false
        updatePhotos()
    }


    private fun drawPhotos() {
        val canShow = photoUploadAllowed
        val canAdd = photoUploadAllowed
        // The photo area stays visible when the post already has photos, even if uploads are not
        // allowed; adding is offered only when they are allowed.
        view.showPhotos(!currentPost?.photos.isNullOrEmpty() || canShow, currentPost?.photos ?: mutableListOf(), canAdd)
    }

    private fun drawFields(post: BulletinBoardPosting) {
        view.showDescription(post.text)
        view.showRelatedLink(post.relatedWebLink)
        view.showReplyEmail(post.replyEmail)
    }

    private fun drawFooter(post: BulletinBoardPosting) {
        updateSubtitle(notify = false)
        view.checkShowUnitNumber(post.isUnitNumberVisible)
        // The notify-me option is shown only for threaded categories.
        view.showNotifyMe(post.category?.isThreaded == true, post.isSubscribedToNotifications)
    }

    private fun updatePhotos() { drawPhotos() }
    private fun updateSubtitle(notify: Boolean) {
        // The unit suffix is appended only when notify is false and visibility is not explicitly
        // false; e.g. "Ann" with visibility true and notify false becomes "Ann" followed by the
        // suffix.
        if (!notify && currentPost?.isUnitNumberVisible != false)
            view.showPostedBy("${currentPost?.posterName}$unitNumberSuffix")
        else
            view.showPostedBy(currentPost?.posterName)
    }

    /**
     * In create mode the button is shown once after loading and never toggled here.
     */
    private fun updateSaveButton() { if (existingPostId != null) view.showSaveButton(originalPost != currentPost) }

    /**
     * Adds one line per failed rule; an empty result means the post is valid, and savePost depends
     * on that.
     */
    private fun validateInstructionWithMessage(): String {
        val message = StringBuilder()

        if (currentPost?.subject.isNullOrBlank()) { message.append(getStringResource(R.string.marketplace_val_title)).append("\n") }
        if (currentPost?.text.isNullOrBlank()) { message.append(getStringResource(R.string.marketplace_val_desc)).append("\n") }

        currentPost?.let { currentPost ->
            val selectedDate = currentPost.postDate
            val expireDate = currentPost.expireDate
            if (selectedDate != null && expireDate != null) {
                val maxPostingDurationDays = currentPost.category?.maximumPostDays

                // Example: maximumPostDays 30 and an expiry 45 days after the post date gives 45 >
                // 30, so the too-long message is added.
                if (maxPostingDurationDays != null && daysBetweenText(expireDate, selectedDate).toInt() > maxPostingDurationDays) {
                    message.append(getFormattedString(R.string.marketplace_val_to_long_post_duration,
                        currentPost.category?.maximumPostDays.toString())).append("\n")
                }

                // An expiry on or before the post date counts as too short.
                if (daysBetweenText(expireDate, selectedDate).toInt() <= 0) {
                    message.append(getStringResource(R.string.marketplace_val_to_short_post_duration)).append("\n")
                }
            }
        }

        currentPost?.relatedWebLink?.ifNotBlank {
            // Only a non-blank link is checked; it must match WEB_URL and be at most 300
            // characters.
            if (!Patterns.WEB_URL.matcher(it).matches() || it.length > 300)
                message.append(getStringResource(R.string.marketplace_val_invalid_link)).append("\n")
        }

        currentPost?.replyEmail?.ifNotBlank {
            if (! it.isValidEmailOrEmails())
                message.append(getStringResource(R.string.error_invalid_email)).append("\n")
        }

        // The last rule appends no newline.
        if (currentPost?.posterName.isNullOrBlank()) { message.append(getStringResource(R.string.marketplace_val_posted_by)) }

        return message.toString()
    }

    /**
     * The posting flag only controls the analytics event; it does not affect which repository call
     * is made.
     */
    fun savePost(posting : Boolean) {
        val validationErrors = validateInstructionWithMessage()

        if (validationErrors.isEmpty()) {
            currentPost?.let {
                if(posting){
                    analytics.logAnalyticsEvent("Quick_Add_Posting")
                }
                // Edit mode updates and create mode creates; the repository result is not awaited
                // before the screen returns to the list.
                if (existingPostId != null) {
                    BulletinBoardRepository.updatePost(it)
                } else {
                    BulletinBoardRepository.createPost(it)
                }

                view.backToList()
            }
        } else {
            view.showValidationMessage(validationErrors)
        }
    }

    fun setPosterName(posterName: String) {
        currentPost?.posterName = posterName
        updateSaveButton()
    }

    fun refreshSubtitle(notify: Boolean) = updateSubtitle(notify)

    fun setPostingDuration(text: String?) {
        currentPost?.postDate?.let { postedDate ->
            if (text != null) {
                if (text.isNotEmpty()) {
                    // The number is the first token of the text, so "7 days" extends the expiry to
                    // seven days after postDate; a non-numeric token falls back to one day.
                    postingDuration = text.split(" ")[0]
                    val c = Calendar.getInstance()
                    c.time = postedDate
                    c.add(Calendar.DATE, postingDuration?.toIntOrNull() ?: 1)
                    currentPost?.expireDate = c.time

                    updateSaveButton()
                } else {
                    // Empty text resets the expiry to the post date without refreshing the save
                    // button.
                    currentPost?.expireDate = postedDate
                }
            }
        }
    }

    fun setRelatedWebLink(value: String?) {
        currentPost?.relatedWebLink = value
        updateSaveButton()
    }

    fun setReplyEmail(value: String?) {
        currentPost?.replyEmail = value
        updateSaveButton()
    }

    fun setDescription(value: String?) {
        currentPost?.text = value
        updateSaveButton()
    }

    fun setPrice(value: String?) {
        currentPost?.price = value
        updateSaveButton()
    }

    fun setSubject(value: String?) {
        currentPost?.subject = value
        updateSaveButton()
    }

    fun updateVisibility(showName: Boolean, notify: Boolean) {
        currentPost?.isUnitNumberVisible = showName
        updateSubtitle(notify)
        updateSaveButton()
    }

    /**
     * Both branches set canEditPost inside map before emitting, so it is already set when
     * drawHeader passes it to showPrice.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Edit mode emits a BulletinBoardPosting and create mode emits a BulletinBoardCategory;
        // the subscriber tells them apart with an is check.
        val postObservable = if (existingPostId != null) {
            BulletinBoardRepository.fetchPost(postId = existingPostId)
                .flatMap { post ->
                    BulletinBoardRepository.fetchCategoryType(slug = post.category?.slug.orEmpty())
                        .map {
                            canEditPost = it.canEdit
                            post
                        } }
        } else {
            BulletinBoardRepository.fetchCategory(categoryId = categoryId)
                .flatMap { category ->
                    BulletinBoardRepository.fetchCategoryType(category.slug.orEmpty())
                        .map {
                            canEditPost = it.canEdit
                            category
                        } }
        }

        // Load errors go to an empty handler, which leaves the view undrawn.
        addDisposables(postObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it is BulletinBoardPosting) {
                currentPost = it
                originalPost = it.copy(photos = it.photos?.toMutableList())

                // Editing is disabled for posts the user did not create. A restricted occupant also
                // loses editing and sees a message chosen by whether they are a resident.
                if (!it.isMyPost) view.disableEditing()

                UnitLookupRepository.getCurrentOccupant()?.let { occupant ->
                    if (occupant.isRestricted) {
                        view.disableEditing()

                        view.showStaffMessage(if (occupant.isResident) {
                            getStringResource(R.string.error_message_read_only_access)
                        } else {
                            getStringResource(R.string.error_message_staff_access)
                        })
                    }
                }


                showPost(bulletinBoardPosting = it)
            } else {
                val category = it as BulletinBoardCategory

                val currentOccupant = UnitLookupRepository.getCurrentOccupant()
                // New posts take the poster name and email from the occupant; unit visibility
                // follows isThreaded, and the post is subscribed unless the category requires
                // approval.
                currentPost = BulletinBoardPosting(
                    posterName = currentOccupant?.fullName, replyEmail = currentOccupant?.emailAddress,
                    category = category,
                    postDate = Date(), expireDate = Date(),
                    isUnitNumberVisible = category.isThreaded, isSubscribedToNotifications = !category.requiresApproval,
                    isMyPost = true)

                showPost(currentPost!!)
                // New posts always show the save button, because updateSaveButton ignores create
                // mode.
                view.showSaveButton(true)
            }
        }, {}))
    }

    fun addPhoto(filePath: String) {
        val localPhoto = LocalPhoto(imageUrl = filePath)
        // Does nothing when the post's photos list is null.
        currentPost?.photos?.add(localPhoto)
        updatePhotos()
        updateSaveButton()
    }

    fun removePhoto(photo: LocalPhoto) {
        currentPost?.photos?.remove(photo)
        updatePhotos()
        updateSaveButton()
    }

    fun addPhotoFromUri(uri: Uri) {
        // The URI is resolved on the io scheduler and the photo is added on the main thread;
        // resolution failures are dropped.
        addDisposables(ImageUtils.uriToFilePath(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addPhoto(filePath = it)
            }, {}))
    }

    fun setSubscribedToNotifications(value: Boolean) {
        currentPost?.isSubscribedToNotifications = value
        updateSaveButton()
    }
}
