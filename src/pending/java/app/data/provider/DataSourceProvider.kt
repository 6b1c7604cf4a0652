package app.data.provider

import Y6.m_2
import Y6.s_2
import device.DeviceEvent
import device.DeviceStatus

/**
 * State and events come from separate sources, and each one is subscribed to on its own.
 */
interface DataSourceProvider {
    fun getState(): m_2<DeviceStatus>
    fun getEvents(): s_2<DeviceEvent>
}
