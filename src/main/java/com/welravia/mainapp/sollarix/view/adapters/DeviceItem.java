/*
 * A list row holding one Guest2; its protected constructor means only code in this package creates
 * it.
 */
package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.Guest2;

public final class DeviceItem extends ListRow {
    private Guest2 guest;

    protected DeviceItem(Guest2 guest) {
        this.guest = guest;
    }

    public final Guest2 getGuest() {
        return guest;
    }
}
