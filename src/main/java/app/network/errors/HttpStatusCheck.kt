/*
 * Extension checks for HTTP 400 and 404 on a Retrofit HttpException.
 */
package app.network.errors

import retrofit2.HttpException

fun HttpException.isBadRequest(): Boolean {
    return code() == 400
}

fun HttpException.isNotFound(): Boolean {
    return code() == 404
}
