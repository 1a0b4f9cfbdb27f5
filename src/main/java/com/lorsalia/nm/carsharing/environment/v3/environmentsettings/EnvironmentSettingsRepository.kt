/*
 * Keeps the backend's environment settings in the local settings table. The refresh writes them
 * there, and readers take them from the DAO, so reads see what a refresh has stored.
 */
package com.lorsalia.nm.carsharing.environment.v3.environmentsettings

import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.v3.EnvironmentSettingsOutput
import com.lorsalia.nm.carsharing.dao.v3.SettingsDao
import com.lorsalia.nm.carsharing.environment.getResult
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET

interface EnvironmentSettingsService {
    @GET("v3/environment/settings")
    suspend fun environmentSettingsRequest(): Response<EnvironmentSettingsOutput>
}

class EnvironmentSettingsRepository @Inject constructor(
    private val application: LorsaLiaApplication,
    private val remoteSource: EnvironmentSettingsService,
    private val settingsDao: SettingsDao
) {
    /**
     * Null when no settings are stored.
     */
    fun getEnvironmentSettingsFromDb(): EnvironmentSettingsOutput? = settingsDao.getEnvironmentSettings()

    /** Stores the backend's settings; done at start. */
    suspend fun refreshEnvironmentSettings() {
        // When getResult carries no data, nothing is written and the previously stored settings
        // stay as they were.
        getResult(application) { remoteSource.environmentSettingsRequest() }.data?.let { settingsDao.insertEnvironmentSettings(it) }
    }
}
