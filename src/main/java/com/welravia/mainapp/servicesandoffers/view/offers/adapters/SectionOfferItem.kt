/*
 * Header row holding a category name that the adapter shows as title.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.adapters

internal class SectionOfferItem(
    private val categoryName: String
) : OffersListItem() {

    fun getCategoryName() = categoryName
}
