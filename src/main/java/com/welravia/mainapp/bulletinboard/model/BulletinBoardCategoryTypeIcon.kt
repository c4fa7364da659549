/*
 * Maps bulletin board category type ids, kept as strings, to drawable icon resources.
 */
package com.welravia.mainapp.bulletinboard.model

import androidx.annotation.DrawableRes
import com.welravia.src.R

enum class BulletinBoardCategoryTypeIcon(val id: String, @DrawableRes val iconRes: Int) {
    TOPICS("1", R.drawable.ic_topics),
    MARKETPLACE("2", R.drawable.ic_marketplace),
    ACTIVITY_PARTNERS("3", R.drawable.ic_activity_partners),
    HELP_NEEDED("16", R.drawable.ic_help_needed),
    HOUSING("17", R.drawable.ic_housing),
    ANNOUNCEMENTS("18", R.drawable.ic_announcements),
    RECOMMENDATIONS("21", R.drawable.ic_recommendations);

    companion object {
        /**
         * Scans the constants in order and returns the first matching icon; "16" gives
         * ic_help_needed, while an unknown id such as "5" gives 0.
         */
        fun getIconResForId(id: String): Int {
            for (item in values()) {
                if (item.id == id) {
                    return item.iconRes
                }
            }
            return 0
        }
    }
}
