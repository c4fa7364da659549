/*
 * Loads bulletin board category types when the view first attaches and shows them on the Android
 * main thread; selecting one opens its categories by its id.
 */
package com.welravia.mainapp.bulletinboard.presenter

import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategoryType
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.core.presenter.BasePresenter
import app.bulletinboard.view.PostingTypesView
import io.reactivex.android.schedulers.AndroidSchedulers

class BulletinBoardTypesPresenter : BasePresenter<PostingTypesView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            BulletinBoardRepository.bulletinBoardCategoryTypes()
                .map {
                    // A type is kept only if isReadAccess is true and enabledCategories is
                    // non-empty, so a readable type with zero enabled categories is never shown.
                    it.filter { categoryType -> categoryType.isReadAccess && categoryType.enabledCategories.size > 0 }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::showTypes)
        )
    }

    /**
     * Handles selection of a specific bulletin board type.
     */
    fun onTypeSelected(type: BulletinBoardCategoryType) {
        viewState.openCategoriesFragment(type.id)
    }
}
