package com.welravia.mainapp.core.view.bottomnavigationbar

/** Which side of the centre button a bottom navigation item sits on. */
enum class BottomNavigationMenuItemSide { LEFT, RIGHT }
