/*
 * Maps a building to a drawable resource id using a JSON asset that lists image names per building
 * plus a default. The asset is read and parsed again on each call.
 */
package com.welravia.mainapp.home.model

import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getResourceIdByName
import com.google.gson.Gson
import java.io.IOException

fun getBuildingImageIndex(building: Building): Int {
    val buildingImages: BuildingImages? = try {
        val inputStream = applicationContext.assets.open("buildings_images")

        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()

        val json = String(buffer, Charsets.UTF_8)
        Gson().fromJson(json, BuildingImages::class.java)
    } catch (ex: IOException) {
        null
    }
    return if (buildingImages != null) {
        // The first entry whose buildingId equals the building's remoteId wins; no match or a null
        // images list falls back to the default path.
        val imagePath = buildingImages.images?.find { it.buildingId == building.remoteId }?.buildingImagePath
            ?: buildingImages.defaultBuildingImagePath
        getResourceIdByName(imagePath)
    } else {
        // When the asset cannot be read, 0 is returned instead of a resource id.
        0
    }
}
