/*
 * Drives the app's network layer, taken from the DiApplication component, against one
 * BackendServer started before the class and stopped after it. Each test runs a use case or
 * repository end to end, covering region queries, an action with its assets, push subscriptions,
 * notifications and their events, photo uploads, place search and account linking. Assertions
 * check both what the client returns and what the server recorded. Since the server lives for the
 * whole class, its recorded lists persist between tests; each list read with single() is filled by
 * only one test.
 */
package app.network

import action.usecase.GetAction
import action.usecase.GetActionsForArea
import action.usecase.GetActionsForRegionUseCase
import action.usecase.UploadImage
import app.di.DiApplication
import app.errors.UnknownEmailException
import app.geo.ActionRegion
import app.geo.Area
import app.geo.Location
import app.notification.model.DeviceMetaPayload
import app.notification.model.EndpointRef
import app.notification.model.MmaNotificationRequest
import app.notification.model.NotificationEvent
import app.notification.model.NotificationEventBody
import app.notification.model.NotificationPayload
import app.push.DeviceTokenProvider
import app.storage.CacheEntry
import app.push.NotificationRegistrar
import app.token.TokenStorage
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import stubs.server.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackendReplacementTest {

    /**
     * Used as the subscription identifier; as a data class it equals home when all four fields
     * match, which the listing assertion needs.
     */
    data class Circle(val lat: Double, val lng: Double, val radius: Long, val locomotive: Boolean)

    private val network = (RuntimeEnvironment.getApplication() as DiApplication).component.network

    @Test
    fun `actions for a region are those whose area meets it, newest first`() {
        // Radius 1000 around 52.09, 5.12; only actions 104 and 101 are expected to meet it, in
        // that order.
        val utrecht = ActionRegion(1, "Thuis", Area(Location(52.09, 5.12), 1000), "Utrecht", null, true)

        val actions = GetActionsForRegionUseCase(GetActionsForArea(network.actionProvider))
            .getActionsForRegion(utrecht).blockingGet()

        assertEquals(listOf(104L, 101L), actions.map { it.id })
        // Messages of an action also come newest first.
        assertTrue(actions[1].messages[0].lastModified > actions[1].messages[1].lastModified)
    }

    @Test
    fun `one action by id comes with its messages and assets`() {
        val action = GetAction(network.actionProvider).getAction(101).blockingFirst()

        assertEquals("Utrecht", action.municipality)
        // Given that newest-first order, last() is the action's oldest message.
        val start = action.messages.last()
        assertEquals(network.assetUrlProvider.getImageUrl(1001), start.imageUrl)
        val request = network.assetUrlProvider.imageRequest(1001)
        val image = OkHttpClient().newCall(Request.Builder().url(request.toStringUrl())
            .apply { request.headers.forEach { (k, v) -> header(k, v) } }.build()).execute()
        assertEquals("image/png", image.header("Content-Type"))
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(start.voiceMessageUrl!!)
            .header("Api-Key", "k").header("Api-Version", "1").build()).execute().code)
    }

    @Test
    fun `a subscription is put, listed and deleted`() {
        // In-memory TokenStorage: stored starts null and keeps what setToken receives, so the test
        // can read it after registering.
        val tokens = object : TokenStorage {
            var stored: String? = null
            override fun getToken() = stored
            override fun setToken(token: String) { stored = token }
        }
        val device = object : DeviceTokenProvider {
            override fun getDeviceToken() = Single.just("fcm-token-1")
        }
        val registrar = NotificationRegistrar(tokens, device, network.dapNotificationRepository, network.idCodec)
        val home = Circle(52.09, 5.12, 1000, false)

        registrar.register("action", home, "nl-NL").blockingAwait()
        // Listed between register and unregister, so the list should hold home alone.
        val listed = registrar.getRegistrations("action", Circle::class.java, "nl-NL").blockingGet()
        registrar.unregister("action", home, "nl-NL").blockingAwait()

        assertEquals(listOf(home), listed.map { it.identifier })
        assertEquals("fcm-token-1", tokens.stored)
        // the server answers 404 for no subscriptions; the repository makes that an empty list
        assertEquals(emptyList<Any>(), registrar.getRegistrations("action", Circle::class.java, "nl-NL").blockingGet())
    }

    @Test
    fun `a test notification is delivered and reported, the MMA test answers`() {
        val device = DeviceMetaPayload("dev-1", listOf("cmVnaW8="), true, true, "play", "android", "Android", "15",
            4, 7, 1, 341, "Pixel 7", null, null, "release")
        val payload = NotificationPayload(mapOf("nl-NL" to "Test"), mapOf("nl-NL" to "Werkt het?"), "nl-NL", 30,
            listOf(EndpointRef("fcm-token-2")), device)

        val result = network.notificationApi.sendNotification(payload = payload).blockingGet()
        // The server keeps the sent notification; its id is needed by the event and status calls
        // below.
        val sent = server.notifications.single()
        network.notificationApi.sendEvent(sent.id, "fcm-token-2",
            NotificationEvent(1_700_000_000, "user-not-received", NotificationEventBody("niets gezien"))).blockingGet()
        // reportOpened is expected to post an opened status for this id, which the assertion below
        // looks up among statusPosts.
        network.notificationEventSender.reportOpened(CacheEntry(sent.id, "Test", "data", hashMapOf()), "fcm-token-2", 101)
            .blockingAwait()

        // status maps each language to the ids sent for it, here nl-NL to the one notification.
        assertEquals(mapOf("nl-NL" to listOf(sent.id)), result.data.status)
        assertEquals("user-not-received", server.events.single()["type"].asString)
        assertEquals("opened", server.statusPosts.single { it.notificationId == sent.id }.status)
        assertEquals(200, network.mmaNotificationApi.sendMma(MmaNotificationRequest("channel-1")).blockingGet().status)
    }

    @Test
    fun `a photo tip upload is stored with its fields`() {
        val photo = File.createTempFile("tip", ".jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }

        UploadImage(network.imageUploadRepository)
            .uploadImage(photo.path, 101, "0612345678", 52.09, null, 1_700_000_123_456, "rode jas")
            .blockingAwait()

        val upload = server.uploads.single()
        assertEquals(mapOf("id" to "101", "phone" to "0612345678", "latitude" to "52.09",
            "createdAt" to "1700000123", "comment" to "rode jas"), upload.fields)
        assertEquals(300, upload.imageBytes)
    }

    @Test
    fun `a place search gives names and points`() {
        val results = runBlocking { network.locationSearchRepository.fetchRegions("utrecht dom") }

        assertEquals("Domplein 29, 3512JE Utrecht", results.single().address)
        assertEquals(Location(52.0906, 5.1222), results.single().location)
    }

    @Test
    fun `account linking tells an unknown address from a server error`() {
        // Written with a capital T, yet the final check finds only the lower-case address
        // recorded.
        network.linkAccount("Test@example.nl").blockingAwait()
        // test().await() waits for the call to end; assertError then checks that an unknown
        // address became UnknownEmailException.
        network.linkAccount("nobody@example.nl").test().await().assertError(UnknownEmailException::class.java)

        // failNext makes the next call to that path answer 503, which must reach the caller as an
        // HttpException carrying that code.
        server.failNext("/api/account/link", 503)
        network.linkAccount("test@example.nl").test().await().assertError { it is HttpException && it.code() == 503 }
        assertEquals(listOf("test@example.nl"), server.linkedAccounts)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
