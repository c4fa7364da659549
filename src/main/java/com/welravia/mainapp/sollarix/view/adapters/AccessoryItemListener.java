/*
 * Callbacks for removing or editing a given Guest2 from a row.
 */
package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.Guest2;

public interface AccessoryItemListener {
    void onGuestRemove(Guest2 guest);

    void onGuestEdit(Guest2 guest);
}
