/*
 * Defines one shared IllegalStateException instance with a fixed message.
 */
package com.jalsanix.utility.utils.locale.model

object PhysicsException : IllegalStateException("Physics says no!")
