/*
 * Fetches the account's current activities from the backend. Each call returns a fresh LiveData
 * that emits LOADING and then the call's Result. A successful body is also posted to a shared
 * LiveData, so other screens can observe the last activities loaded without making the call again.
 */
package com.lorsalia.nm.carsharing.environment.v3.accountactivities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.v3.AccountActivitiesOutput
import com.lorsalia.nm.carsharing.beans.v3.AccountActivityData
import com.lorsalia.nm.carsharing.environment.getResult
import it.lynx.networking.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import retrofit2.http.GET

interface AccountActivitiesService {
    @GET("v3/account/activities")
    suspend fun currentActivitiesRequest(): Response<AccountActivitiesOutput>
}

class AccountActivitiesRepository @Inject constructor(
    private val application: LorsaLiaApplication,
    private val remoteSource: AccountActivitiesService
) {
    /**
     * Shared by everyone holding this repository; it stays empty until a fetch succeeds.
     */
    private val accountActivities = MutableLiveData<AccountActivityData>()

    /** The activities last loaded by getCurrentActivityWithRentalDetail. */
    fun getAccountActivitiesLive(): LiveData<AccountActivityData> = accountActivities

    /**
     * Each call builds a new LiveData, and the request runs only once that LiveData is observed.
     */
    fun getCurrentActivityWithRentalDetail(): LiveData<Result<AccountActivitiesOutput>> = liveData(Dispatchers.IO) {
        emit(Result.loading())
        val result = getResult(application) { remoteSource.currentActivitiesRequest() }
        // postValue is used because this runs on an IO thread; a failed call sets no value, so
        // observers keep the previous one.
        result.data?.let { accountActivities.postValue(it) }
        emit(result)
    }
}
