/*
 * Wraps one cache-then-network load as LiveData of Result. Subclasses supply the database read,
 * the decision to fetch, the backend call and the save. The liveData block runs these in that
 * order on the IO dispatcher. getResult turns a Retrofit response into a Result and reports a
 * failed connection with a localized message. Repositories also call it directly when they have no
 * cache.
 */
package com.lorsalia.nm.carsharing.environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.lorsalia.nm.carsharing.LorsaLiaApplication
import com.lorsalia.nm.carsharing.R
import it.lynx.networking.Result
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * Emits LOADING with what the database holds, then, when shouldFetch says so, calls the backend,
 * saves what it answered and emits SUCCESS with it, or ERROR with the database's value.
 */
abstract class NetworkBoundResource<T>(private val application: LorsaLiaApplication) {
    abstract fun loadFromDb(): T?

    abstract fun shouldFetch(data: T?): Boolean

    abstract suspend fun createCall(): Response<T>

    abstract fun saveCallResult(item: T)

    /**
     * The block starts when the LiveData first becomes active, not when the resource is
     * constructed.
     */
    private val result: LiveData<Result<T>> = liveData(Dispatchers.IO) {
        val cached = loadFromDb()
        emit(Result.loading(cached))
        // With no fetch the cached value, which may be null, is emitted again as SUCCESS.
        if (!shouldFetch(cached)) {
            emit(Result.success(cached))
            return@liveData
        }
        val fetched = try {
            getResult(application) { createCall() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.error(e.message)
        }
        if (fetched.status == Result.Status.SUCCESS) {
            // A successful call with a null body is emitted as SUCCESS without being saved.
            fetched.data?.let { saveCallResult(it) }
            emit(fetched)
        } else {
            // The cached value travels with the error, along with the HTTP code and error body, so
            // the UI can keep showing it.
            emit(Result.error(fetched.message, cached, fetched.code, fetched.errorBody))
        }
    }

    fun asLiveData(): LiveData<Result<T>> = result
}

/** The outcome of one backend call: its body, or its status and error body, or a connection error. */
suspend fun <T> getResult(application: LorsaLiaApplication, call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    if (response.isSuccessful) Result.success(response.body())
    else Result.error(response.message(), null, response.code(), response.errorBody())
} catch (e: IOException) {
    Result.error(application.getString(R.string.errore_connessione))
}
