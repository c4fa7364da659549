package com.welravia.mainapp.home.model;

import java.util.List;

import na.c_2;

/**
 * Holds list of building images for a selected property
 */
public class BuildingImages {

    @c_2("defaultBuildingImagePath")
    private String defaultBuildingImagePath;

    @c_2("images")
    private List<? extends BuildingInfo> images;

    public final String getDefaultBuildingImagePath() { return defaultBuildingImagePath; }
    /**
     * Unchecked cast of the wildcard list; the same list is returned, so treat it as read-only.
     */
    public final List<BuildingInfo> getImages() { return (List<BuildingInfo>)images; }
}
