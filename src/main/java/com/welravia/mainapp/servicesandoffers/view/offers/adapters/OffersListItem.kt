/*
 * Sealed row type that OffersListAdapter switches on to choose layouts.
 */
package com.welravia.mainapp.servicesandoffers.view.offers.adapters

sealed class OffersListItem
