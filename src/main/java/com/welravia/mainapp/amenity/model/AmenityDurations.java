package com.welravia.mainapp.amenity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One start time ("HH:mm:ss") of an amenity's day availability with the durations that may follow it.
 */
public class AmenityDurations {
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("durationsInMinutes")
    private List<Integer> durationsInMinutes;

    public String getStartTime() {
        return startTime;
    }

    public List<Integer> getDurationsInMinutes() {
        return durationsInMinutes;
    }
}
