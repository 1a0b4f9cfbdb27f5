/*
 * A Room row keyed by id; the embedded class adds its token field as a column of this same table.
 */
package com.lorsalia.nm.carsharing.beans

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

enum class BLETokenType { BOOKING }

data class BluetoothTokenBeanOutput(val token: String)

/** The Bluetooth token of a booking or rental, stored under its id. */
@Entity(tableName = "bluetooth_tokens")
data class BluetoothToken(@PrimaryKey val id: Long, @Embedded val token: BluetoothTokenBeanOutput, val type: BLETokenType)
