/*
 * Builds an OfferCategory from a stored Category through its constructor.
 */
package com.welravia.mainapp.servicesandoffers.model

internal object OfferCategoryMapper : (Category) -> OfferCategory {
    override fun invoke(category: Category): OfferCategory = OfferCategory(category)
}
