package app.push.status

import java.util.Objects

/**
 * This class represents the push notification status for a user on a device. It tracks four factors:
 * 1. The user's in-app preferences (isUserNotificationsEnabled)
 * 2. The user's aggregated OS push permission (isPushPermissionGranted)
 * 3. The aggregated OS push privacy feature enabled status (isPushPrivacyFeatureEnabled)
 * 4. The user's push token registration with Airship
 */
class PushNotificationStatus(
    val isUserNotificationsEnabled: Boolean,
    val isPushPermissionGranted: Boolean,
    val isPushPrivacyFeatureEnabled: Boolean,
    val isPushTokenRegistered: Boolean
) {
    /**
     * Value equality over all four flags; the exact class check keeps a subclass instance from
     * equalling this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushNotificationStatus

        if (isUserNotificationsEnabled != other.isUserNotificationsEnabled) return false
        if (isPushPermissionGranted != other.isPushPermissionGranted) return false
        if (isPushPrivacyFeatureEnabled != other.isPushPrivacyFeatureEnabled) return false
        return isPushTokenRegistered == other.isPushTokenRegistered
    }

    /**
     * Hashes the same four flags that equals compares, so equal statuses always hash alike and
     * behave as one key in sets and maps.
     */
    override fun hashCode(): Int = Objects.hash(
        isUserNotificationsEnabled,
        isPushPermissionGranted,
        isPushPrivacyFeatureEnabled,
        isPushTokenRegistered
    )

    override fun toString(): String =
        "PushNotificationStatus(isUserNotificationsEnabled=$isUserNotificationsEnabled, isPushPermissionGranted=$isPushPermissionGranted, isPushPrivacyFeatureEnabled=$isPushPrivacyFeatureEnabled, isPushTokenRegistered=$isPushTokenRegistered)"
}
