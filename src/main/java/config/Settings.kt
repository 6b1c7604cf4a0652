package config

/** The settings a [app.config.ConfigProvider] hands out. */
interface Settings
