/*
 * Holds optional titles, bodies and button labels for required-update, preferred-update and
 * OS-update prompts; every field defaults to null.
 */
package app.versioncheck

data class VersionCheckTexts(
	val requiredUpdateTitle: String? = null,
	val requiredUpdateBody: String? = null,
	val preferredUpdateTitle: String? = null,
	val preferredUpdateBody: String? = null,
	val osUpdateTitle: String? = null,
	val osUpdateBody: String? = null,
	val updateButton: String? = null,
	val cancelButton: String? = null,
)
