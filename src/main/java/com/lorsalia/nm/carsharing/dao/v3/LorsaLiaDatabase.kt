/*
 * Declares the Room database: its eight tables, the DAOs that reach them, and the Date converter
 * used for Date columns such as pickupDate.
 */
package com.lorsalia.nm.carsharing.dao.v3

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.lorsalia.nm.carsharing.beans.BluetoothToken
import com.lorsalia.nm.carsharing.beans.v3.AppDictionaryOutput
import com.lorsalia.nm.carsharing.beans.v3.CarBookingOutput
import com.lorsalia.nm.carsharing.beans.v3.EnvironmentSettingsOutput
import com.lorsalia.nm.carsharing.beans.v3.IntermediateDestinationOutput
import com.lorsalia.nm.carsharing.beans.v3.OnDemandCarRentalOutput
import com.lorsalia.nm.carsharing.beans.v3.ParkingLotOutput
import com.lorsalia.nm.carsharing.beans.v3.VehicleOutput
import java.util.Date

/**
 * Room checks the schema against version 1 when it opens, so any change to these entities needs a
 * higher version and a migration. exportSchema false writes no schema file.
 */
@Database(
    entities = [CarBookingOutput::class, VehicleOutput::class, ParkingLotOutput::class, IntermediateDestinationOutput::class,
        OnDemandCarRentalOutput::class, BluetoothToken::class, EnvironmentSettingsOutput::class, AppDictionaryOutput::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(LorsaLiaDatabase.Converters::class)
abstract class LorsaLiaDatabase : RoomDatabase() {
    abstract fun bookingDao(): BookingDao
    abstract fun parkingLotDao(): ParkingLotDao
    abstract fun intermediateDestinationDao(): IntermediateDestinationDao
    abstract fun bluetoothTokenDao(): BluetoothTokenDao
    abstract fun settingsDao(): SettingsDao

    class Converters {
        /**
         * Dates are stored as epoch milliseconds and null stays null; Date(0) round-trips through
         * 0.
         */
        @TypeConverter
        fun fromDate(date: Date?) = date?.time

        @TypeConverter
        fun toDate(time: Long?) = time?.let { Date(it) }
    }
}
