/*
 * Keeps this device's notification subscriptions in line with its subscribed saved regions and
 * user location. MigrationRepository.isMigrationCompleted chooses the mechanism. Before migration
 * it uses registrations on the subscription service under ACTION and LOCALE; after migration it
 * uses geohash tags on the UAirship channel. synchronizeSubscriptions loads the wanted regions and
 * the stored registrations, then cancels and schedules the difference. migrateUserNotifications
 * rewrites all tags and cancels the service registrations. The class also keeps a has-subscribed
 * flag in the default shared preferences and passes through the token and endpoint from
 * NotificationClient.
 */
package notifications

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.errors.ErrorMapper
import app.util.filterItems
import app.util.mapItems
import app.util.plusNonNull
import app.geo.Area
import app.geo.Location
import app.geo.SearchRadius
import app.geo.UserLocation
import app.logging.AppLogger
import migration.domain.MigrationRepository
import notification.client.NotificationClient
import notification.client.SubscriptionsProvider
import app.notification.region.RegionKey
import app.push.DeviceTokenProvider
import app.regions.GeoHashEncoder
import app.location.db.RoomRegionRepository
import app.registration2.RegistrationStatus
import app.settings.NotificationRepository
import app.optional.Optional
import com.urbanairship.UAirship
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.rx3.await
import java.security.NoSuchAlgorithmException

internal class NotificationSubscriptionRepository(
    private val context: Context,
    private val subscriptionFaultTracker: SubscriptionFaultTracker,
    private val deviceTokenProvider: DeviceTokenProvider,
    private val regionRepository: RoomRegionRepository,
    private val subscriptionsProvider: SubscriptionsProvider,
    private val notificationClient: NotificationClient,
    private val geoHashEncoder: GeoHashEncoder,
    private val migrationRepository: MigrationRepository,
    private val networkErrorMapper: ErrorMapper
) : NotificationRepository {

    /**
     * Actions without a registration, or with a disabled one, are scheduled.
     * Every action whose registration is disabled is reported to the tracker.
     **/
    private fun selectActionsToRegister(
        actions: List<RegionKey>,
        registrations: List<RegistrationStatus<RegionKey>>
    ): List<Completable> = actions.filter {  action ->
        registrations.firstOrNull { it.identifier == action }?.let {
            (!it.enabled).also { disabled ->
                // The filter uses the returned flag. Only a disabled registration keeps the
                // action.
                if (disabled) subscriptionFaultTracker.trackFaultyDisabledSubscription(
                    lat = action.lat,
                    longitude = action.lng,
                    radius = action.radius,
                    locomotive = action.locomotive
                )
            }
        } ?: true
    }.map {
        // Each kept action becomes one Completable. For example, actions A, B and C with
        // registrations A enabled and B disabled give Completables for B and C, and none for A.
        // The migration flag is read for each action while this list is built, not when the
        // Completables run.
        when {
            // After the migration, scheduling means writing geohash tags to the channel. fromCallable
            // defers this until subscription.
            migrationRepository.isMigrationCompleted() -> {
                Completable.fromCallable {
                    addGeoHashTags(it)
                }
            }
            else -> {
                subscriptionsProvider
                    .rxNotifications()
                    .schedule(action = ACTION, value = it, locale = LOCALE)
            }
        }
    }

    /**
     * previous users concurrent regions minus new users concurrent regions (cr - (cc + new)) -> cancelled
     **/
    private fun selectActionsToCancel(
        actions: List<RegionKey>,
        registrations: List<RegistrationStatus<RegionKey>>
    ): List<Completable> = registrations
        .filter { !actions.contains(it.identifier) }
        .map { subscriptionsProvider.rxNotifications().cancel(action = ACTION, value = it.identifier, locale = LOCALE) }


    /**
     * Runs synchronously, with one tag edit per call. migrateUserNotifications calls it in a loop
     * after a single clear, while selectActionsToRegister defers it in fromCallable.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun addGeoHashTags(action: RegionKey) {
        // The radius arrives in metres and is passed as kilometres, so 1500 becomes 1.5.
        // Neighbouring cells are tagged too.
        geoHashEncoder.encode(
            lat = action.lat,
            lng = action.lng,
            radius = action.radius / 1000.0,
            includeNeighbors = true
        ).apply {
            // Tags are added to the existing set, not put in place of it.
            UAirship.shared().channel
                .editTags()
                .addTags(this.toSet())
                .apply()
        }
    }

    /**
     * Only the first emission is used, and an empty list if none arrives.
     */
    private fun loadCurrentActions(): Single<List<RegionKey>> = regionRepository
        .observeActionRegions()
        .first(listOf())
        // filter items by subscription state
        .filterItems { it.subscribedForNotifications }
        // convert to region actions
        .mapItems {
            // Saved regions become keys with locomotive false, and loadUserLocationKey gives the
            // user-location key true. first(listOf()) takes the regions as they are at
            // subscription time, so a later change needs another sync.
            RegionKey(it.area, locomotive = false)
        }

    /**
     * The result is wrapped in Optional because an RxJava Single cannot emit null, and Singles.zip
     * needs a value from every source.
     */
    private fun loadUserLocationKey(): Single<Optional<RegionKey>> {
        // placeholder location that stands for "no user region"
        val noLocation = UserLocation(Area(Location(-1.0, -1.0), SearchRadius.KM_1.meters), true)
        // Branch order matters here. The placeholder is built with isSubscribed true, so testing
        // isSubscribed first would turn "no location" into a region at (-1, -1).
        val toRegionAction: (UserLocation) -> Optional<RegionKey> = {
            when {
                // A stored location equal to the placeholder also counts as no region.
                it == noLocation -> Optional(null)
                // An unsubscribed user location gives no region either.
                it.isSubscribed -> Optional(
                    RegionKey(
                        lat = it.area.location.latitude,
                        lng = it.area.location.longitude,
                        radius = it.area.radius,
                        locomotive = true
                    )
                )
                else -> Optional(null)
            }
        }
        // An empty stream yields the placeholder, which maps to an empty Optional.
        return regionRepository.observeUserLocation()
            .first(noLocation)
            .map(toRegionAction)
    }



    private fun loadStoredActions(): Single<List<RegistrationStatus<RegionKey>>> {
        // Once migration has completed, nothing is read from the provider, so there is nothing to
        // cancel or compare against.
        return if (migrationRepository.isMigrationCompleted()) {
            return Single.just(listOf())
        } else {
            // Only the first emitted list is used. A stream that completes without one gives an
            // empty list, and then nothing is cancelled.
            subscriptionsProvider
                .rxNotifications()
                .registrations(action = ACTION, `object` = RegionKey::class.java, locale = LOCALE)
                .first(listOf())!!
        }
    }

    /**
     * Reads through the lazy property declared at the end of the class.
     */
    private fun getPreferences(): SharedPreferences = sharedPreferences

    override fun hasSubscribed(): Boolean =
        getPreferences().getBoolean(HAS_SUBSCRIBED_KEY, false)

    override fun setHasSubscribed(enabled: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(HAS_SUBSCRIBED_KEY, enabled)
        // apply writes to disk asynchronously, but hasSubscribed sees the new value right away.
        editor.apply()
    }

    override suspend fun migrateUserNotifications() {
        try {
            // The three loads are awaited one after another. synchronizeSubscriptions instead
            // subscribes to them together through zip.
            val currentActions = loadCurrentActions().await()

            val nearbyRegion = loadUserLocationKey().await()

            // Empty once migration is completed, so running the migration again cancels only the
            // current actions.
            val storedActions = loadStoredActions().await().map { it.identifier }

            val actions = currentActions.plusNonNull(nearbyRegion.value)

            // All channel tags are cleared before they are added again, so tags from earlier
            // regions don't remain.
            UAirship.shared().channel.editTags().clear().apply()

            // If encoding fails partway, the channel keeps the tags added so far, with the older
            // ones already cleared. The exception then goes to the catch below.
            actions.forEach {
                addGeoHashTags(it)
            }

            // The stored registrations and the newly tagged actions are both cancelled on the
            // provider. These cancels are not awaited, so their results don't affect this call.
            // A failed cancel (one the service does not know, a network error) is only logged.
            storedActions.plus(actions).forEach {
                // No subscribeOn is applied, so each cancel is subscribed on the calling thread
                // unless the registrar schedules it itself.
                subscriptionsProvider.rxNotifications().cancel(action = ACTION, value = it, locale = LOCALE).subscribe({}, AppLogger::e)
            }
        } catch (e: Throwable) {
            // Any failure, including NoSuchAlgorithmException from tag encoding, is rethrown in
            // the mapper's form.
            throw networkErrorMapper.mapError(e)
        }
    }

    /**
     * Fetches through DeviceTokenProvider on every subscription, unlike the cached
     * SubscriptionsProvider.pushToken.
     */
    override fun observeToken(): Single<String> = notificationClient.tokenSource().token()

    /**
     * fromCallable defers the read until subscription. It turns endpoint()'s IllegalStateException
     * for a missing token into an error of the Single.
     */
    override fun observeEndpoint() = Single.fromCallable { notificationClient.endpointSource().endpoint() }

    /**
     * All three loads must succeed before anything is cancelled or scheduled.
     */
    override fun synchronizeSubscriptions(): Completable =
        Singles.zip(loadCurrentActions(), loadUserLocationKey(), loadStoredActions()) { current, nearby, stored ->
            current.plusNonNull(nearby.value) to stored
        }.flatMapCompletable { (actions, registrations) ->
            val cancelled = if (migrationRepository.isMigrationCompleted()) {
                // After the migration the cancel step clears every channel tag instead of cancelling
                // registrations.
                listOf(Completable.fromCallable {
                    // After the migration the registrations list is empty, so the register step
                    // re-tags every current action while this clear runs.
                    UAirship.shared().channel.editTags().clear().apply()
                })
            } else {
                selectActionsToCancel(actions, registrations)
            }
            // merge subscribes to everything at once, so no cancel is guaranteed to finish before
            // a schedule.
            Completable.merge(cancelled + selectActionsToRegister(actions, registrations))
        }

    companion object {
        /**
         * Key of the flag in the default shared preferences; renaming it loses the stored value.
         */
        private const val HAS_SUBSCRIBED_KEY = "HAS_SUBSCRIBED_KEY"

        private const val ACTION = "action"

        /**
         * Registrations are read, scheduled and cancelled under this locale and ACTION. Changing
         * either one means earlier registrations are no longer found.
         */
        private const val LOCALE = "nl-NL"
    }

    /**
     * Resolved on the first call to hasSubscribed or setHasSubscribed.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        // The app's default preferences file, the same one any code using PreferenceManager
        // defaults reads.
        PreferenceManager.getDefaultSharedPreferences(context)
    }
}
