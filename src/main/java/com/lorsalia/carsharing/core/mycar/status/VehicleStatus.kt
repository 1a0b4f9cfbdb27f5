/*
 * A body without notices decodes to an empty list, not null.
 */
package com.lorsalia.carsharing.core.mycar.status

import kotlinx.serialization.Serializable

@Serializable
data class VehicleStatus(val notices: List<String> = emptyList())
