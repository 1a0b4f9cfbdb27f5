/*
 * HttpException extends APIClientException, so one catch covers both; with no code its message is
 * "HTTP 404", after trim.
 */
package com.lorsalia.carsharing.api

open class APIClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/**
 * A non-2xx answer: the HTTP status and the backend's own error code (see APIErrorCode), if the
 * body carried one.
 */
class HttpException(val statusCode: Int, val internalCode: String?) :
    APIClientException("HTTP $statusCode ${internalCode.orEmpty()}".trim())
