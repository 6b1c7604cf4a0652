/*
 * Declares an IOException subtype whose message and cause always read as null.
 */
package com.jalsanix.utility.utils.network

import java.io.IOException

class HttpStatusException : IOException() {

    override val cause: Throwable? = null

    override val message: String? = null

    companion object
}
