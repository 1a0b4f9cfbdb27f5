/*
 * The decoded statistics answer; every key is required, since no property has a default.
 */
package com.lorsalia.carsharing.core.mycar.driving.behaviour

import kotlinx.serialization.Serializable

@Serializable
data class DrivingBehaviourPeriodDetailStatistics(
    val score: Int,
    val tripsCount: Int,
    val drivingMileage: Float,
    val measurementSystem: String,
)
