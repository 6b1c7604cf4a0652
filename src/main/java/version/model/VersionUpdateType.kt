/*
 * Lists three kinds of update: a required OS update, a required app update and a preferred app
 * update.
 */
package version.model

enum class VersionUpdateType {
    OS_UPDATE_REQUIRED,
    APP_UPDATE_REQUIRED,
    APP_UPDATE_PREFERRED;
}
