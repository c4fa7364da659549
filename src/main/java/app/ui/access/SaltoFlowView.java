package app.ui.access;

import contract.AccessPointsView;

/**
 * Joins the access-points view with the login and navigation calls.
 */
public interface SaltoFlowView extends AccessPointsView, SaltoLoginView { }
