/*
 * Its id fills the owned/vehicles paths; an unknown role string fails decoding.
 */
package com.lorsalia.carsharing.core.owned.vehicles

import kotlinx.serialization.Serializable

@Serializable
data class OwnedVehicle(val id: String, val name: String, val roles: List<Role>)

@Serializable
enum class Role {
    DRIVING_BEHAVIOUR,
    TRIPS
}
