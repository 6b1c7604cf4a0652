package com.jalsanix.dap.fcm.data.model

/**
 * Thrown when no device token has been stored.
 *
 * @see NullPointerException
 */
internal object NoStoredDeviceTokenException: NullPointerException("No stored device token found")
