/*
 * Declares two Retrofit GET calls for the resident's building directory. One returns the property
 * location entry and the other returns the active contacts, each as a single emission.
 */
package com.welravia.mainapp.buildingdirectory.model;

import retrofit2.http.GET;

import java.util.List;

import io.reactivex.Single;

public interface BuildingDirectoryApi {

    @GET("Properties/Resident/v1/building-directory/resident/building-directory-property-location")
    Single<BuildingDirectoryEntry> getPropertyLocation();

    @GET("Properties/Resident/v1/building-directory/resident/contacts/active")
    Single<List<BuildingContact>> getActiveContacts();
}
