/*
 * Shows either the top-level repair request categories or the subcategories of one parent,
 * depending on whether parentCategory is given. Picking a category that has subcategories opens
 * another picker for its id; picking any other category sends its id in a local broadcast and
 * reports it to the view, so a chain of pickers ends at the first category without subcategories.
 */
package com.welravia.mainapp.requests.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.requests.model.RequestCategory2
import app.requests.ui.CategoryPickerView
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers

class RepairRequestCategoryPickerPresenter(val parentCategory: String? = null) : BasePresenter<CategoryPickerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitle(getStringResource(R.string.maint_request_select_category))
        if (parentCategory != null) {
            // The extra entry reuses the parent's id, so picking it passes the parent id through
            // onCategorySelected; toMutableList makes a new list, so the insertion leaves the
            // repository's list untouched.
            addDisposables(MaintenanceRequestRepository.observeRequestSubcategories(parentCategory)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list ->
                        // first entry lets the user keep the parent category without a subcategory
                        viewState.showData(list.toMutableList().apply {
                            add(0, RequestCategory2(parentCategory, getStringResource(R.string.maint_request_no_subcategory))) })
                    })
        } else {
            // Top-level categories are shown as they arrive, with no extra entry.
            addDisposables(MaintenanceRequestRepository.observeRequestCategoriesTopLevel()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list -> viewState.showData(list) })
        }
    }

    fun onCategorySelected(category: RequestCategory2) {
        if (category.hasSubcategories()) {
            viewState.openSubcategoryPicker(category.id)
        } else {
            // The broadcast is sent before categoryPicked tells the view.
            val intent = Intent("com.welravia.src.filter_repair_request_category")
            intent.putExtra("key_repair_request_category_type", category.id)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            viewState.categoryPicked(category.id)
        }
    }
}
