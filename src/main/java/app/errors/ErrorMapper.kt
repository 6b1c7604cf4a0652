package app.errors

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import nl.mivemex.domain.generic.error.ConnectivityError

/**
 * Маппер ошибок
 */
class ErrorMapper {

  /**
   * Преобразует "сырую" ошибку в тип, который понятен нашей бизнес-логике
   */
  fun mapError(error: Throwable): Throwable = when (error) {
    is SocketTimeoutException,
    is UnknownHostException -> ConnectivityError(error)
    else -> error
  }
}
