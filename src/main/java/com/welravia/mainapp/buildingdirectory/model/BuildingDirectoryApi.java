package com.welravia.mainapp.buildingdirectory.model;

import hl.f_2;

import java.util.List;

import io.reactivex.Single;

public interface BuildingDirectoryApi {

    /**
     * Both paths are relative and take no parameters; only the contacts call returns a list.
     */
    @f_2("Properties/Resident/v1/building-directory/resident/building-directory-property-location")
    Single<BuildingDirectoryEntry> getPropertyLocation();

    @f_2("Properties/Resident/v1/building-directory/resident/contacts/active")
    Single<List<BuildingContact>> getActiveContacts();
}
