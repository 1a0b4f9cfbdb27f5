/*
 * Gives access to account data on the backend and to the app dictionary. Suitability is fetched
 * each time it is asked for. The dictionary is read from the settings table, and
 * refreshAppDictionary replaces it when the backend answers with a body.
 */
package com.lorsalia.nm.carsharing.environment.v3.account

import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.v3.AppDictionaryOutput
import com.lorsalia.nm.carsharing.beans.v3.SuitabilityOutput
import com.lorsalia.nm.carsharing.dao.v3.SettingsDao
import com.lorsalia.nm.carsharing.environment.getResult
import it.lynx.networking.Result
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET

interface AccountService {
    @GET("v3/account/suitability")
    suspend fun suitabilityRequest(): Response<SuitabilityOutput>

    @GET("v3/app/dictionary")
    suspend fun appDictionaryRequest(): Response<AppDictionaryOutput>
}

class AccountRepository @Inject constructor(
    private val application: LorsaLiaApplication,
    private val remoteSource: AccountService,
    private val settingsDao: SettingsDao
) {
    /**
     * Reads the table directly on the calling thread and returns null while nothing is stored.
     */
    fun getAppDictionaryFromDB(): AppDictionaryOutput? = settingsDao.getAppDictionary()

    suspend fun getSuitability(): Result<SuitabilityOutput> = getResult(application) { remoteSource.suitabilityRequest() }

    /** Stores the backend's dictionary; done at start. */
    suspend fun refreshAppDictionary() {
        // An error or an empty body leaves the stored dictionary unchanged.
        getResult(application) { remoteSource.appDictionaryRequest() }.data?.let { settingsDao.insertAppDictionary(it) }
    }
}
