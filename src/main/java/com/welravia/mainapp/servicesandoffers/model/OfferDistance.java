/*
 * Distance choices, each mapped to a mile value by getMiles and to display text by toString.
 * toString relies on getMiles for every choice except ANY and the quarter mile, which have fixed
 * strings.
 */
package com.welravia.mainapp.servicesandoffers.model;

import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;

import kotlin.NoWhenBranchMatchedException;

public enum OfferDistance {
    ANY,
    MILE_1_4,
    MILE_1,
    MILE_3,
    MILE_5,
    MILE_10,
    MILE_15,
    MILE_20,
    MILE_35;

    @Override
    public String toString() {
        int textId;
        // ANY and MILE_1_4 reach the single-string lookup at the end. Every other constant returns
        // a plural string from inside the default branch.
        switch(this) {
            case ANY:
                textId = R.string.lifestyle_offer_distance_any;
                break;
            case MILE_1_4:
                textId = R.string.lifestyle_offer_distance_quarter;
                break;
            default:
                Float miles = getMiles();
                if (miles != null) {
                    // Unboxes and truncates to a whole count; for example, MILE_20 gives 20F and
                    // then 20. Only the quarter mile has a fraction, and it is handled above.
                    textId = (int) (float) miles;
                } else {
                    textId = 0;
                }
                // The count is both the plural quantity and the format argument, so MILE_5 picks
                // the form for 5 and shows 5.
                return UtilsKt.getQuantityStringFormatted(R.plurals.lifestyle_offer_distance_miles, textId, textId);
        }
        return UtilsKt.getStringResource(textId);
    }

    public final Float getMiles() {
        switch(this) {
            case ANY:
                return null;
            case MILE_1_4:
                return 0.25F;
            case MILE_1:
                return 1F;
            case MILE_3:
                return 3F;
            case MILE_5:
                return 5F;
            case MILE_10:
                return 10F;
            case MILE_15:
                return 15F;
            case MILE_20:
                return 20F;
            case MILE_35:
                return 35F;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
