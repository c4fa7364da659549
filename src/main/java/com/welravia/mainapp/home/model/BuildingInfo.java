package com.welravia.mainapp.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Hold information of a single building, including id and image path
 */
public class BuildingInfo {
    /**
     * Fields are never assigned in this class, so they stay null unless filled from outside.
     */
    @SerializedName("buildingId")
    private String buildingId;

    @SerializedName("buildingImagePath")
    private String buildingImagePath;

    public final String getBuildingId() {
        return buildingId;
    }
    public final String getBuildingImagePath() {
        return buildingImagePath;
    }
}
