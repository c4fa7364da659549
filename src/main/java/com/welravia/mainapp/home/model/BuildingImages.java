/*
 * Gson model of a property's building images: a default image path plus per-building id and image
 * path entries.
 */
package com.welravia.mainapp.home.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds list of building images for a selected property
 */
public class BuildingImages {

    @SerializedName("defaultBuildingImagePath")
    private String defaultBuildingImagePath;

    @SerializedName("images")
    private List<? extends BuildingInfo> images;

    public final String getDefaultBuildingImagePath() { return defaultBuildingImagePath; }
    /**
     * Casts the wildcard list rather than copying it; null when "images" is absent.
     */
    public final List<BuildingInfo> getImages() { return (List<BuildingInfo>)images; }
}
