/*
 * Two Room tables keyed by String id; ParkingLotDao and IntermediateDestinationDao look rows up by
 * that id.
 */
package com.lorsalia.nm.carsharing.beans.v3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "parking_lots")
data class ParkingLotOutput(@PrimaryKey val id: String, val city: String?)

@Entity(tableName = "intermediate_destinations")
data class IntermediateDestinationOutput(@PrimaryKey val id: String)
