package com.welravia.mainapp.profile.presenter

import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.profile.model.IdNamePair
import com.welravia.mainapp.profile.view.ItemListView

/**
 * Subclasses get each IdNamePair through onItemSelected; updatedItemId is fixed at construction.
 */
abstract class ProfileItemPresenter(protected val updatedItemId: String) : BasePresenter<ItemListView>() {

    abstract fun onItemSelected(model: IdNamePair)
}
