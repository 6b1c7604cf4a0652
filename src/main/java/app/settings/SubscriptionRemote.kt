package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.notification.NotificationMetaData

public interface SubscriptionRemote {
    public fun subscribe(endpoint: String, identifier: String, token: String?): Completable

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
    ): Single<Map<String, List<String>>>
}
