package com.welravia.mainapp.profile.view.adapters.adapterdelegates

/** Which occupant field a ProfileInfoItem row shows and edits; OTHER rows are read-only. */
enum class ProfileInfoType { CELL_PHONE, HOME_PHONE, WORK_PHONE, EMAIL, EMERGENCY, OTHER }
