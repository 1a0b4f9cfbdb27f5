/*
 * Reads return null when the table is empty.
 */
package com.lorsalia.nm.carsharing.dao.v3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorsalia.nm.carsharing.beans.v3.AppDictionaryOutput
import com.lorsalia.nm.carsharing.beans.v3.EnvironmentSettingsOutput

/** The settings and the dictionary the backend sends at start. */
@Dao
interface SettingsDao {
    /**
     * Only one row exists as long as inserts keep the default id 0, which REPLACE overwrites.
     */
    @Query("SELECT * FROM environment_settings LIMIT 1")
    fun getEnvironmentSettings(): EnvironmentSettingsOutput?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEnvironmentSettings(settings: EnvironmentSettingsOutput)

    /**
     * Returns the last-inserted language, since SQLite gives every new row, REPLACE included, a
     * rowid above those in use.
     */
    @Query("SELECT * FROM app_dictionary ORDER BY rowid DESC LIMIT 1")
    fun getAppDictionary(): AppDictionaryOutput?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppDictionary(dictionary: AppDictionaryOutput)
}
