package com.urbanairship.config

import com.urbanairship.AirshipConfigOptions

/** Stand-in for Airship's runtime config: the config options the app took off with. */
class AirshipRuntimeConfig(val configOptions: AirshipConfigOptions)
