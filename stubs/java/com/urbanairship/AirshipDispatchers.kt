package com.urbanairship

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Stand-in for Airship's dispatchers: a serial dispatcher runs one task at a time on the IO pool. */
object AirshipDispatchers {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun newSerialDispatcher(): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}
