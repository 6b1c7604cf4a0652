package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Replacement for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 and a
 * free port, with in-memory state seeded from a small data file (stubs/server/data.json).
 *
 * Base paths (see [url]): `api/` (actions, assets, photo upload, test notification, account
 * link), `dap/` (push subscriptions and notification status), `mma/` (the MMA service,
 * `mivemex/mivemex-api/...`), `locatie/` (place search in the Dutch geocoder's shape).
 * Every call but place search needs the `Api-Key` and `Api-Version` headers (401 otherwise).
 * Results are computed from the request and the state; [failNext] makes the next matching
 * request answer with an error status.
 */
class BackendServer(private val dataFile: File = defaultDataFile()) {

    class Upload(val service: String, val fields: Map<String, String>, val fileName: String?, val imageBytes: Int)
    class StatusPost(val notificationId: String, val endpoint: String, val actionId: Long, val status: String)
    class SentNotification(val id: String, val endpoint: String, val title: String, val request: JsonObject)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val failures = mutableListOf<Pair<String, Int>>()

    /** endpoint -> type -> identifiers, in the order they were put. */
    val subscriptions = mutableMapOf<String, MutableMap<String, LinkedHashSet<String>>>()
    val statusPosts = mutableListOf<StatusPost>()
    val uploads = mutableListOf<Upload>()
    val notifications = mutableListOf<SentNotification>()
    val events = mutableListOf<JsonObject>()
    val mmaTests = mutableListOf<String>()
    val linkedAccounts = mutableListOf<String>()

    fun start(): BackendServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, json("message" to (e.message ?: e.toString())))
            } finally {
                exchange.close()
            }
        }
        executor = Executors.newFixedThreadPool(4)
        http.executor = executor
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        executor?.shutdownNow()
        executor = null
    }

    /** Root URL, e.g. `http://127.0.0.1:41234/`; the app's bases are this plus api/, dap/, mma/, locatie/. */
    fun url(): String = "http://127.0.0.1:${server!!.address.port}/"

    /** The next request whose path starts with [pathPrefix] (e.g. "/api/actions") answers [status]. */
    @Synchronized
    fun failNext(pathPrefix: String, status: Int = 500) {
        failures += pathPrefix to status
    }

    /** Adds an update message, lastly modified now, to the action with [actionId] (for tests of a refresh). */
    @Synchronized
    fun addMessage(actionId: Long, title: String, body: String) {
        val action = data["actions"].asJsonArray.map { it.asJsonObject }.first { it["id"].asLong == actionId }
        action["messages"].asJsonArray.add(json("title" to title, "body" to body, "responseUrl" to null,
            "messageType" to "update", "minutesAgo" to 0, "speechId" to null, "imageId" to null))
    }

    @Synchronized
    private fun takeFailure(path: String): Int? {
        val hit = failures.firstOrNull { path.startsWith(it.first) } ?: return null
        failures.remove(hit)
        return hit.second
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val method = ex.requestMethod
        val query = parseQuery(ex.requestURI.rawQuery)
        takeFailure(path)?.let { return respond(ex, it, json("message" to "failure asked for $path")) }
        val seg = path.trim('/').split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        if (seg.firstOrNull() != "locatie" &&
            (ex.requestHeaders.getFirst("Api-Key").isNullOrBlank() || ex.requestHeaders.getFirst("Api-Version").isNullOrBlank())) {
            return respond(ex, 401, json("message" to "Api-Key and Api-Version headers are required"))
        }
        synchronized(this) {
            when (seg.firstOrNull()) {
                "api" -> api(ex, method, seg.drop(1), query)
                "mma" -> if (seg.getOrNull(1) == "mivemex" && seg.getOrNull(2) == "mivemex-api") mma(ex, method, seg.drop(3)) else notFound(ex)
                "dap" -> dap(ex, method, seg.drop(1), query)
                "locatie" -> locatie(ex, seg.drop(1), query)
                else -> notFound(ex)
            }
        }
    }

    private fun api(ex: HttpExchange, method: String, seg: List<String>, q: Map<String, String>) {
        when {
            method == "GET" && seg == listOf("actions") -> {
                val lat = q["lat"]?.toDoubleOrNull()
                val lng = q["lng"]?.toDoubleOrNull()
                val radius = q["radius"]?.toDoubleOrNull()
                val all = listOf("lat", "lng", "radius").none { q.containsKey(it) }
                if (!all && (lat == null || lng == null || radius == null)) return respond(ex, 400, json("message" to "lat, lng and radius go together"))
                val hits = JsonArray()
                actions().filter { all || covers(it, lat!!, lng!!, radius!!) }.forEach { hits.add(it) }
                respond(ex, 200, JsonObject().apply { add("actions", hits) })
            }
            method == "GET" && seg.size == 2 && seg[0] == "actions" -> {
                val action = actions().firstOrNull { it["id"].asLong.toString() == seg[1] } ?: return notFound(ex)
                respond(ex, 200, JsonObject().apply { add("action", action) })
            }
            method == "GET" && seg.size == 3 && seg[0] == "asset" -> asset(ex, seg[1], seg[2])
            method == "POST" && seg == listOf("response") -> upload(ex, "api")
            method == "POST" && seg == listOf("notifications") -> sendNotification(ex)
            method == "POST" && seg.size == 4 && seg[0] == "notifications" && seg[2] == "events" -> {
                if (notifications.none { it.id == seg[1] && it.endpoint == seg[3] }) return notFound(ex)
                events += body(ex).asJsonObject.apply { addProperty("notificationId", seg[1]); addProperty("endpoint", seg[3]) }
                respond(ex, 200, status(200, "recorded"))
            }
            method == "POST" && seg == listOf("account", "link") -> {
                val email = body(ex).asJsonObject["email"]?.asString?.trim()?.lowercase()
                    ?: return respond(ex, 400, json("message" to "email is required"))
                if (data["accounts"].asJsonArray.none { it.asString.lowercase() == email }) return notFound(ex)
                linkedAccounts += email
                respond(ex, 204, null)
            }
            else -> notFound(ex)
        }
    }

    private fun mma(ex: HttpExchange, method: String, seg: List<String>) {
        when {
            method == "GET" && seg.size == 3 && seg[0] == "asset" -> asset(ex, seg[1], seg[2])
            method == "POST" && seg == listOf("response") -> upload(ex, "mma")
            method == "POST" && seg == listOf("notification", "test") -> {
                val token = body(ex).asJsonObject["token"]?.asString.orEmpty()
                if (token.isBlank()) return respond(ex, 400, json("status" to 400))
                mmaTests += token
                respond(ex, 200, json("status" to 200))
            }
            else -> notFound(ex)
        }
    }

    private fun dap(ex: HttpExchange, method: String, seg: List<String>, q: Map<String, String>) {
        val platformOk = q["platform"] == "fcm"
        when {
            !platformOk -> respond(ex, 400, json("message" to "platform must be fcm"))
            method == "PUT" && seg == listOf("subscriptions", "endpoint") -> {
                val change = body(ex).asJsonObject
                val old = change["oldEndpoint"]?.asString
                val new = change["newEndpoint"]?.asString ?: return respond(ex, 400, json("message" to "newEndpoint is required"))
                val moved = subscriptions.remove(old) ?: return notFound(ex)
                subscriptions.getOrPut(new) { mutableMapOf() }.putAll(moved)
                respond(ex, 204, null)
            }
            seg.size == 4 && seg[0] == "subscriptions" && (method == "PUT" || method == "DELETE") -> {
                if (q["language"].isNullOrBlank()) return respond(ex, 400, json("message" to "language is required"))
                val (_, endpoint, type, identifier) = seg
                // A change replaces the set, so a test reading it meanwhile iterates the old one.
                if (method == "PUT") {
                    val types = subscriptions.getOrPut(endpoint) { mutableMapOf() }
                    types[type] = LinkedHashSet(types[type].orEmpty() + identifier)
                    respond(ex, 201, null)
                } else {
                    val set = subscriptions[endpoint]?.get(type)
                    if (set == null || identifier !in set) return notFound(ex)
                    subscriptions.getValue(endpoint)[type] = LinkedHashSet(set - identifier)
                    respond(ex, 204, null)
                }
            }
            seg.size == 3 && seg[0] == "subscriptions" && method == "GET" -> {
                val set = subscriptions[seg[1]]?.get(seg[2])
                if (set.isNullOrEmpty()) return notFound(ex)
                val records = JsonArray()
                set.forEach { records.add(json("identifier" to it, "enabled" to true)) }
                respond(ex, 200, JsonObject().apply { add("body", JsonObject().apply { add("records", records) }) })
            }
            method == "POST" && seg.size == 4 && seg[0] == "notifications" && seg[1] == "status" -> {
                val report = body(ex).asJsonObject
                val status = report["status"]?.asString
                if (status != "opened" && status != "received") return respond(ex, 400, json("message" to "status must be opened or received"))
                statusPosts += StatusPost(seg[2], seg[3], report["actionId"].asLong, status)
                respond(ex, 204, null)
            }
            else -> notFound(ex)
        }
    }

    /** Place search: every word of q must start a word of the name; whole words, then places over streets and addresses, score higher. */
    private fun locatie(ex: HttpExchange, seg: List<String>, q: Map<String, String>) {
        if (seg != listOf("suggest")) return notFound(ex)
        val words = q["q"].orEmpty().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val rows = q["rows"]?.toIntOrNull() ?: 10
        val docs = JsonArray()
        if (words.isNotEmpty()) {
            data["places"].asJsonArray.map { it.asJsonObject }
                .mapNotNull { place ->
                    val name = place["name"].asString
                    val nameWords = name.lowercase().split(Regex("[\\s,\\-]+"))
                    if (words.all { w -> nameWords.any { it.startsWith(w) } }) {
                        val exact = words.count { w -> nameWords.contains(w) }
                        val kind = listOf("adres", "postcode", "weg", "gemeente", "woonplaats").indexOf(place["type"].asString)
                        place to (exact * 10.0 + kind + 1.0 / nameWords.size)
                    } else null
                }
                .sortedByDescending { it.second }
                .take(rows)
                .forEach { (place, score) ->
                    docs.add(json(
                        "id" to place["id"].asString,
                        "type" to place["type"].asString,
                        "weergavenaam" to place["name"].asString,
                        "centroide_ll" to "POINT(${place["lon"].asDouble} ${place["lat"].asDouble})",
                        "score" to score
                    ))
                }
        }
        respond(ex, 200, JsonObject().apply {
            // numFound here counts only the docs actually returned, so it is capped by rows. The
            // Solr-style response that the Dutch geocoder returns gives the total number of
            // matches in numFound, even when rows returns fewer docs.
            add("response", JsonObject().apply { addProperty("numFound", docs.size()); add("docs", docs) })
        })
    }

    /** Actions from the data file, their times laid relative to now (minutes ago) so they stay current. */
    private fun actions(): List<JsonObject> {
        val now = System.currentTimeMillis() / 1000
        return data["actions"].asJsonArray.map { it.asJsonObject.deepCopy() }.map { a ->
            a.addProperty("startTimestamp", now - a.remove("startMinutesAgo").asLong * 60)
            val end = a.remove("endMinutesAgo")
            if (end == null || end.isJsonNull) a.add("endTimestamp", null) else a.addProperty("endTimestamp", now - end.asLong * 60)
            a["messages"].asJsonArray.forEach { m ->
                val mo = m.asJsonObject
                mo.addProperty("lastModifiedTimestamp", now - mo.remove("minutesAgo").asLong * 60)
            }
            a
        }
    }

    /** True when the action's circle and the asked circle overlap. */
    private fun covers(action: JsonObject, lat: Double, lng: Double, radius: Double): Boolean {
        val area = action["area"].asJsonObject
        return distance(lat, lng, area["lat"].asDouble, area["lng"].asDouble) <= radius + area["radius"].asDouble
    }

    private fun asset(ex: HttpExchange, kind: String, id: String) {
        val name = data["assets"].asJsonObject[kind]?.asJsonObject?.get(id)?.asString ?: return notFound(ex)
        val file = File(dataFile.parentFile, name)
        if (!file.isFile) return notFound(ex)
        val type = when (file.extension) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "wav" -> "audio/wav"
            "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
        val bytes = file.readBytes()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun upload(ex: HttpExchange, service: String) {
        val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: return respond(ex, 400, json("message" to "multipart/form-data expected"))
        val parts = Multipart.parse(ex.requestBody.readBytes(), boundary)
        val image = parts.firstOrNull { it.name == "image" && it.fileName != null }
        val fields = parts.filter { it.fileName == null }.associate { it.name to String(it.bytes, Charsets.UTF_8) }
        val missing = listOf("id", "phone", "createdAt").filter { fields[it].isNullOrBlank() }
        if (image == null || image.bytes.isEmpty() || missing.isNotEmpty()) {
            return respond(ex, 400, json("message" to "missing: ${(if (image == null) listOf("image") else emptyList()) + missing}"))
        }
        if (actions().none { it["id"].asLong.toString() == fields["id"] }) return notFound(ex)
        uploads += Upload(service, fields, image.fileName, image.bytes.size)
        respond(ex, 201, null)
    }

    /** Test notification: one delivery per channel endpoint; status lists, per language, the id kept for each delivery. */
    private fun sendNotification(ex: HttpExchange) {
        val request = body(ex).asJsonObject
        val language = request["language"]?.asString ?: return respond(ex, 400, status(400, "language is required"))
        val title = request["title"]?.asJsonObject?.get(language)?.asString ?: return respond(ex, 400, status(400, "no title in $language"))
        val channels = request["channels"]?.asJsonArray?.map { it.asJsonObject["endpoint"]?.asString.orEmpty() }?.filter { it.isNotBlank() }.orEmpty()
        if (channels.isEmpty()) return respond(ex, 400, status(400, "no channels"))
        val delivered = JsonArray()
        channels.forEach { endpoint ->
            val id = UUID.randomUUID().toString()
            notifications += SentNotification(id, endpoint, title, request)
            delivered.add(id)
        }
        val out = status(200, "sent")
        out.add("data", JsonObject().apply { add("status", JsonObject().apply { add(language, delivered) }) })
        respond(ex, 200, out)
    }

    private fun status(code: Int, message: String) =
        JsonObject().apply { add("status", json("code" to code, "message" to message)) }

    private fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) }
    }

    private fun body(ex: HttpExchange): JsonElement =
        JsonParser.parseString(String(ex.requestBody.readBytes(), Charsets.UTF_8).ifBlank { "{}" })

    private fun notFound(ex: HttpExchange) = respond(ex, 404, json("message" to "not found: ${ex.requestURI.path}"))

    private fun respond(ex: HttpExchange, code: Int, body: JsonElement?) {
        if (body == null) {
            ex.sendResponseHeaders(code, -1)
            return
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
        else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }

    /** Great-circle distance in metres. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = PI / 180
        val c = sin(lat1 * r) * sin(lat2 * r) + cos(lat1 * r) * cos(lat2 * r) * cos((lng1 - lng2) * r)
        return acos(c.coerceIn(-1.0, 1.0)) * 6371008.8
    }

    companion object {
        /** stubs/server/data.json under the working directory, or the file named by -Dstubs.server.data. */
        fun defaultDataFile(): File = File(System.getProperty("stubs.server.data") ?: "stubs/server/data.json")

        /** The system property the app reads its backend from (app.config.ServerSetting). */
        const val URL_PROPERTY = "mivemex.server.url"

        /** Starts a server on the default data and points the app at it (for tests and the start command). */
        @JvmStatic
        fun startForApp(): BackendServer = BackendServer().start().also { System.setProperty(URL_PROPERTY, it.url()) }

        /** Runs the server until stopped; prints its root URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.let(::File) ?: defaultDataFile()).start()
            println(server.url())
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
}

/** Minimal multipart/form-data reader for the upload endpoints. */
internal object Multipart {
    class Part(val name: String, val fileName: String?, val bytes: ByteArray)

    fun parse(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            if (headerStart > body.size) break
            val next = indexOf(body, delimiter, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            if (headerEnd in 0 until next) {
                val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8)
                val disposition = headers.lines().firstOrNull { it.lowercase().startsWith("content-disposition") }.orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (name != null) parts += Part(name, fileName, body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2)))
            }
            start = next
        }
        return parts
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
