/*
 * An Exception with an optional message and cause.
 */
package com.lorsalia.carsharing.core

class ResourceRetrievalException(message: String?, cause: Throwable? = null) : Exception(message, cause)
