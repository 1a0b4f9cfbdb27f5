// Stand-in for the maker's networking library (it.lynx.networking), which no registry serves:
// the outcome of a backend call, as the app's repositories and view models read it.
package it.lynx.networking

import okhttp3.ResponseBody

data class Result<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val code: Int? = null,
    val errorBody: ResponseBody? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T?) = Result(Status.SUCCESS, data)

        fun <T> loading(data: T? = null) = Result(Status.LOADING, data)

        fun <T> error(message: String?, data: T? = null, code: Int? = null, errorBody: ResponseBody? = null) =
            Result(Status.ERROR, data, message, code, errorBody)
    }
}
