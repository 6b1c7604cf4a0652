/*
 * Declares a contract for objects that expose a Settings value through config.
 */
package app.config

import config.Settings

interface ConfigProvider<T : Any> {
    val config: Settings
}
