/*
 * Three sort orders, each of which toString renders as its own string resource.
 */
package com.welravia.mainapp.servicesandoffers.model;

import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;

import kotlin.NoWhenBranchMatchedException;

public enum OfferSortOrder {
    MOST_RECENT,
    CATEGORY,
    DISTANCE;

    @Override
    public String toString() {
        int testId;
        switch(this) {
            case MOST_RECENT:
                testId = R.string.lifestyle_offer_sort_recent;
                break;
            case CATEGORY:
                testId = R.string.lifestyle_offer_sort_category;
                break;
            case DISTANCE:
                testId = R.string.lifestyle_offer_sort_distance;
                break;
            default:
                // Every constant has a case above, so this throw is reached only if a constant is
                // added without a matching string.
                throw new NoWhenBranchMatchedException();
        }
        return UtilsKt.getStringResource(testId);
    }
}
