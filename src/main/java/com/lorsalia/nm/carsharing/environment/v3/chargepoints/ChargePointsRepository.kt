/*
 * Fetches the charge points from the backend and exposes them as LiveData, without touching the
 * database.
 */
package com.lorsalia.nm.carsharing.environment.v3.chargepoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.beans.v3.ChargePointsOutput
import com.lorsalia.nm.carsharing.environment.getResult
import it.lynx.networking.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import retrofit2.http.GET

interface ChargePointsService {
    @GET("v3/charge-points")
    suspend fun chargePointsRequest(): Response<List<ChargePointsOutput>>
}

class ChargePointsRepository @Inject constructor(
    private val application: LorsaLiaApplication,
    private val remoteSource: ChargePointsService
) {
    /**
     * Each call builds a new LiveData. Its block runs on the IO dispatcher once it is observed,
     * emitting loading first and then whatever getResult returns, so an observer sees two values
     * per run.
     */
    fun getChargePoints(): LiveData<Result<List<ChargePointsOutput>>> = liveData(Dispatchers.IO) {
        emit(Result.loading())
        emit(getResult(application) { remoteSource.chargePointsRequest() })
    }
}
