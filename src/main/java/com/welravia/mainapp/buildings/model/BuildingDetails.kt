package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.core.model.CommentRecord
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto
import com.welravia.mainapp.instructions.model.LegacyInstructionType
import com.welravia.mainapp.requests.model.MaintenanceRequestWork
import com.welravia.mainapp.requests.model.RequestCategory
import com.welravia.mainapp.requests.model.ServiceRequest
import com.welravia.mainapp.unitlookup.model.UnitEntity
import com.welravia.mainapp.unitlookup.model.UnitOccupant
import com.google.gson.annotations.SerializedName

// commentRecord is accepted but not stored
class BuildingDetails(commentRecord: CommentRecord? = null,
                      @SerializedName("Building")
                      val building: Building3? = null,
                      @SerializedName("FrontDeskInstructions")
                      val frontDeskInstructions: List<FrontDeskInstructionDto>? = null,
                      @SerializedName("FrontDeskInstructionsTypes")
                      val frontDeskInstructionTypes: List<LegacyInstructionType>? = null,
                      @SerializedName("MaintenanceRequestCategories")
                      val maintenanceRequestCategories: List<RequestCategory>? = null,
                      @SerializedName("MaintenanceRequests")
                      val maintenanceRequests: List<ServiceRequest>? = null,
                      @SerializedName("MaintenanceRequestActions")
                      val maintenanceRequestActions: List<MaintenanceRequestWork>? = null,
                      @SerializedName("Occupancy")
                      val occupancy: UnitEntity? = null,
                      @SerializedName("Occupant")
                      val occupant: UnitOccupant? = null)
