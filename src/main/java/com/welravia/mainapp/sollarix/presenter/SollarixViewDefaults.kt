/*
 * Lets presenters show or hide the error and empty-list states of the smart-home views with one
 * flag, filling every other argument with the view's defaults through its helper. It also reads an
 * Int as a string resource and wraps routine deletion as a screen resource, SUCCESS when deleted
 * and ERROR otherwise.
 */
package com.welravia.mainapp.sollarix.presenter

import com.welravia.mainapp.core.utils.mapLiveData
import com.welravia.mainapp.sollarix.model.Resource
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.SollarixStatus
import com.welravia.mainapp.sollarix.view.GuestView
import com.welravia.mainapp.sollarix.view.ListStateView
import com.welravia.mainapp.sollarix.view.RoutinesListView
import com.welravia.mainapp.sollarix.view.SceneListView

/* The optional arguments of the smart-home views, through the views' own default-argument helpers. */

fun ListStateView.showError(show: Boolean) = ListStateView.ListStateViewDefaults.showErrorDefaults(this, show, null, 2, null)
/**
 * Both optional arguments after show are passed as null, so the empty-list state uses the view's
 * default content.
 */
fun ListStateView.showEmptyListView(show: Boolean) = ListStateView.ListStateViewDefaults.showEmptyListViewDefaults(this, show, null, null, 6, null)
fun GuestView.showError(show: Boolean) = GuestView.GuestView_Defaults.showErrorDefaults(this, show, null, 2, null)
fun SceneListView.showError(show: Boolean) = SceneListView.SceneListView_Defaults.showErrorDefaults(this, show, null, 2, null)
fun SceneListView.showEmptyListView(show: Boolean) = SceneListView.SceneListView_Defaults.showEmptyListViewDefaults(this, show, null, null, 6, null)
/**
 * RoutinesListView's helpers take the same show flag, with nulls for the rest.
 */
fun RoutinesListView.showError(show: Boolean) = RoutinesListView.DefaultImpls.`showError$default`(this, show, null, 2, null)
/**
 * This helper takes one more optional argument than the others, passed as 0.
 */
fun RoutinesListView.showEmptyListView(show: Boolean) =
    RoutinesListView.DefaultImpls.`showEmptyListView$default`(this, show, null, null, 0, 14, null)

/**
 * Lets a string resource id be read as id.getStringResource().
 */
fun Int.getStringResource() = com.welravia.mainapp.core.utils.getStringResource(this)

/** Deleting a routine, reported as a screen resource. */
fun SollarixRepository.deleteRoutine(routineId: Long) = deleteRoutine2(routineId).mapLiveData { deleted ->
    Resource(if (deleted) SollarixStatus.SUCCESS else SollarixStatus.ERROR, deleted, null, null)
}
