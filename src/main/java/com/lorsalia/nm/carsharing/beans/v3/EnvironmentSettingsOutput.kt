/*
 * Stores the backend's settings as a single row whose id defaults to 0, so each replacing insert
 * overwrites it. The embedded prefixes keep column names apart.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The app's settings from the backend; one row. */
@Entity(tableName = "environment_settings")
data class EnvironmentSettingsOutput(
    @PrimaryKey val id: Int = 0,
    @Embedded(prefix = "general_") val general: GeneralSettings?,
    @Embedded(prefix = "charge_points_") val chargePoints: ChargePointsSettings?,
    @Embedded(prefix = "actions_") val actions: ActionsSettings?,
)

data class GeneralSettings(val bluetoothEnabled: Boolean?)

data class ChargePointsSettings(val carsharingUsage: Boolean?)

/**
 * Nested prefixes are joined, so pluggedInPolicy is stored as actions_dropoff_pluggedInPolicy.
 */
data class ActionsSettings(@Embedded(prefix = "dropoff_") val dropoff: DropOffSettings?)

data class DropOffSettings(val pluggedInPolicy: String?)
