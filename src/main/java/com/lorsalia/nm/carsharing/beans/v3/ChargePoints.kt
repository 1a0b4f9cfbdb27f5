/*
 * Charging data that is Java-serializable. Every field, including list elements and the
 * ChargingType and StatoRicarica values, must be serializable at runtime, or writing fails with
 * NotSerializableException.
 */
package com.lorsalia.nm.carsharing.beans.v3

import com.lorsalia.nm.carsharing.views.colonnine.ChargingType
import com.lorsalia.nm.carsharing.views.colonnine.StatoRicarica
import java.io.Serializable
import java.util.Date

data class ChargePointsOutput(
    val chargeBoxStatus: String?,
    val locationLatitude: Double,
    val locationLongitude: Double,
    val connectors: List<ConnectorOutput>,
) : Serializable

data class ConnectorOutput(val connectorCode: String?) : Serializable

data class ChargingSessionOutput(
    val sessionId: Int?,
    val connectorCode: String?,
    val requestStartTime: Date?,
    val chargingSessionStatus: String?,
    val suppliedPower: Double?,
) : Serializable

/**
 * Only chargingStationStatus is required; the other three default to null.
 */
data class ColonninaArguments(
    val chargingStationStatus: StatoRicarica,
    val chargingStationSelected: ChargePointsOutput? = null,
    val chargePointsList: List<ChargePointsOutput>? = null,
    val chargingType: ChargingType? = null,
) : Serializable
