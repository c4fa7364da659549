package com.welravia.mainapp.profile.presenter

/** How the profile screen shows the occupant: plain, being edited, or not editable at all. */
enum class ProfileMode { VIEW, EDIT, READ_ONLY }
