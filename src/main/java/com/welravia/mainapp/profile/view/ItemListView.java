/*
 * Adds an int title and a list of id-name pairs to the item picker view.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.model.IdNamePair;

import java.util.List;

public interface ItemListView extends ItemPickerView {
    void showTitle(int title);

    void showItems(List<IdNamePair> items);
}
