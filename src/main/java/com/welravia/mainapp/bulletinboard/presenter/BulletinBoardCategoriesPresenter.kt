/*
 * Loads the bulletin board categories for the given type and shows the view only those open to
 * residents and staff, along with a title. The subscription starts on the first view attach, runs
 * on the io scheduler and delivers results on the Android main thread. It is registered through
 * addDisposables. Picking a category passes its id to the view to open posting details.
 */
package com.welravia.mainapp.bulletinboard.presenter

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostPermission
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.reactivex.schedulers.Schedulers
import app.bulletinboard.view.BulletinBoardView

class BulletinBoardCategoriesPresenter(private val typeId: String) : BasePresenter<BulletinBoardView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The filter in doOnNext calls removeAll on the emitted object's own list, so the
        // subscriber gets that already-trimmed list. Errors go to an empty handler, so on failure
        // the view shows nothing.
        val disposable = BulletinBoardRepository
                .observeCategories(typeId)
                // Only categories open to residents and staff remain
                .doOnNext { it.categories.removeAll { it.postPermission != BulletinBoardPostPermission.RESIDENT_AND_STUFF } }
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.showCategories(it.categories)
                            // If the type has no name, the title falls back to the marketplace
                            // add-posting string.
                            viewState.showTitle(it.name ?: getStringResource(R.string.marketplace_add_posting))
                        },
                        {})

        addDisposables(disposable)
    }

    fun openCategory(category: BulletinBoardCategory) {
        viewState.openPostingDetails(category.id)
    }
}
