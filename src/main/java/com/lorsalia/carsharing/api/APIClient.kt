/*
 * Runs backend GET calls: get builds the request, execute sends it on the IO dispatcher and
 * returns a 2xx body, and get decodes that text into the reified type with the shared json.
 * Transport and decoding failures both become APIClientException, and any other status becomes
 * HttpException.
 */
package com.lorsalia.carsharing.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Sends the backend's requests with OkHttp and decodes the JSON answers. Keys the DTOs don't name
 * are ignored.
 */
class APIClient(val baseURL: HttpUrl, private val httpClient: OkHttpClient = OkHttpClient()) {
    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }

    suspend inline fun <reified T> get(url: HttpUrl): T {
        val body = execute(Request.Builder().url(url).get().build())
        return try {
            json.decodeFromString<T>(body)
        } catch (e: IllegalArgumentException) {
            // Malformed JSON (SerializationException) and malformed values such as dates alike.
            throw APIClientException(e.message, e)
        }
    }

    /**
     * Returns the body of a 2xx answer. Any other status throws HttpException with the backend's
     * internal error code, read from the error body when it has one.
     */
    @PublishedApi
    internal suspend fun execute(request: Request): String = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw HttpException(response.code, internalCodeOf(body))
                }
                body
            }
        } catch (e: IOException) {
            // HttpException is not an IOException, so it passes this catch unchanged, while a
            // failed body read is wrapped here.
            throw APIClientException(e.message, e)
        }
    }

    private fun internalCodeOf(body: String): String? = try {
        // An empty or non-object body, or a non-primitive internalCode, throws and gives null; a
        // number such as 42 gives "42".
        json.parseToJsonElement(body).jsonObject["internalCode"]?.jsonPrimitive?.content
    } catch (e: Exception) {
        null
    }
}
