/*
 * Moxy view contract that receives rooms with their triggers plus a nullable Long id of the
 * trigger to select.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.RoomWithTriggers;

import java.util.List;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface TriggerListView extends MvpView, AmenityModuleContract {

    void showTriggers(List<RoomWithTriggers> rooms, Long triggerToSelect);
}
