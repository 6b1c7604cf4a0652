package app.settings

import Y6.b_2
import Y6.s_2

import app.notification.NotificationMetaData

public interface SubscriptionRemote {
    public fun subscribe(endpoint: String, identifier: String, token: String): b_2

    /**
     * Each result key maps to a list of strings; since is numeric while before is a String.
     */
    public fun fetchTags(
        endpoint: String,
        identifier: String,
        token: String,
        since: Long,
        before: String,
        metaData: NotificationMetaData
    ): s_2<Map<String, List<String>>>
}
