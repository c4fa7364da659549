package com.welravia.mainapp.home.model;

import na.c_2;

/**
 * Hold information of a single building, including id and image path
 */
public class BuildingInfo {
    /**
     * Fields are never assigned in this class, so they stay null unless filled from outside.
     */
    @c_2("buildingId")
    private String buildingId;

    @c_2("buildingImagePath")
    private String buildingImagePath;

    public final String getBuildingId() {
        return buildingId;
    }
    public final String getBuildingImagePath() {
        return buildingImagePath;
    }
}
