package com.welravia.mainapp.buildingdirectory.model;

import hl.f_2;

import java.util.List;

import clay.callbacks.n_2;

public interface BuildingDirectoryApi {

    /**
     * Both paths are relative and take no parameters; only the contacts call returns a list.
     */
    @f_2("Properties/Resident/v1/building-directory/resident/building-directory-property-location")
    n_2<BuildingDirectoryEntry> getPropertyLocation();

    @f_2("Properties/Resident/v1/building-directory/resident/contacts/active")
    n_2<List<BuildingContact>> getActiveContacts();
}
