/*
 * Back-navigable Moxy view that receives rooms with accessories and a set of previously selected
 * accessory ids.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithAccessories;

import java.util.List;
import java.util.Set;

public interface AccessoriesView extends BackNavigable {

    void showAccessories(List<RoomWithAccessories> accessories, Set<Long> previouslySelectedIds);
}
