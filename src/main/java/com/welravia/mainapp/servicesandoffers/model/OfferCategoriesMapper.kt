package com.welravia.mainapp.servicesandoffers.model

import bl.a_2
import io.realm.d0_2
import clay.callbacks.c_2

/**
 * Per-item conversion is delegated to OfferCategoryMapper, so changes to the wrapping belong
 * there.
 */
private object OfferCategoriesMapper : (d0_2<Category>) -> a_2<out List<OfferCategory>> {
    override fun invoke(categories: d0_2<Category>): a_2<out List<OfferCategory>> =
        c_2.K(categories).O(OfferCategoryMapper)
            .k0()
            .E()
}
