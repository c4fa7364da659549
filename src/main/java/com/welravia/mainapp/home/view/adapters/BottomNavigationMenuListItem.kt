package com.welravia.mainapp.home.view.adapters

/**
 * Sealed, so every subclass sits in this package and module, and a when over it can be exhaustive.
 */
sealed class BottomNavigationMenuListItem
