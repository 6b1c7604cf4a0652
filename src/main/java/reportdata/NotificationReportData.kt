package reportdata

/** The notification the feedback is about (its id at the notification service), if known. */
data class NotificationReportData(val notificationUuid: String?)
