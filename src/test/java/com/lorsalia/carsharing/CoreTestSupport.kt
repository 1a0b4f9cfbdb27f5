/*
 * Helpers for core tests: a clock that tests can set, queued mock-server replies, an API client on
 * the server's /api/ path, and decoded request paths.
 */
package com.lorsalia.carsharing

import com.lorsalia.carsharing.api.APIClient
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

class MovableClock(var current: Instant) : Clock {
    override fun now() = current
}

/**
 * Replies are served in the order they were queued.
 */
fun MockWebServer.answer(body: String, code: Int = 200) = enqueue(MockResponse().setResponseCode(code).setBody(body))

fun MockWebServer.apiClient() = APIClient(url("/api/"))

/** The next request's path and query, decoded. */
fun MockWebServer.nextPath(): String = java.net.URLDecoder.decode(takeRequest().path, "UTF-8")
