/*
 * Stand-in for the shop's web API and the app builder's API, which can't be had here: a small
 * HTTP server on 127.0.0.1 that serves the endpoints the app calls from a JSON data file
 * (store.json beside this file), doing their work: paging, search, the client check, orders per
 * customer. "{base}" in the data stands for this server's own address.
 */
package apistub

import api.ApiUrls
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ApiStubServer(port: Int = 0, dataJson: String = defaultData()) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val data: JsonObject = JsonParser.parseString(dataJson.replace("{base}", baseUrl)).asJsonObject

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): ApiStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Points the app's API addresses (its setting) at this server. */
    fun useForApp(): ApiStubServer = apply {
        ApiUrls.adminApiBase = baseUrl + "admin/api/"
        ApiUrls.wpApiBase = baseUrl + "shop"
        ApiUrls.wpApiAlt = baseUrl + "shop"
        ApiUrls.wpV2ApiBase = baseUrl + "shop"
        ApiUrls.wpV2ApiPath = baseUrl + "shop"
    }

    private class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: JsonElement?)

    private class Answer(val status: Int, val body: JsonElement)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = Request(
            exchange.requestMethod, uri.path, query,
            exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
            if (text.isBlank()) null else JsonParser.parseString(text)
        )
        val answer = route(request)
        val bytes = gson.toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(request: Request): Answer {
        val path = request.path
        return when {
            path == "/admin/api/app/default-data" -> ok(data["default_data"])
            path == "/admin/api/app/settings" -> ok(data["default_data"].asJsonObject["theme"].asJsonObject["app_settings"])
            path == "/admin/api/app/dashboard" -> ok(data["dashboard"])
            path == "/admin/api/app/menu" -> menu(request)
            path == "/admin/api/apps" -> apps(request)
            path == "/admin/api/logout" -> if (knownClient(request)) ok(obj("code" to 200)) else ok(obj("code" to 401))
            path == "/shop/pages" -> ok(page(search(array("pages"), request.query["search"]) { it["title"].asJsonObject["rendered"].asString + " " + it["name"].asString }, request.query))
            path == "/shop/products/search" -> ok(page(search(array("products"), request.query["search"]) { it["name"].asString }, request.query))
            path == "/shop/orders" -> orders(request)
            else -> error(404, "rest_no_route", "No route was found matching the URL and request method.")
        }
    }

    private fun menu(request: Request): Answer {
        val menu = array("menus").map { it.asJsonObject }.firstOrNull {
            it["slug"].asString == request.query["slug"] && it["location"].asString == request.query["location"]
        }
        return menu?.let { ok(it) } ?: error(404, "menu_not_found", "No menu has that slug in that place.")
    }

    private fun knownClient(request: Request) = request.headers["amsclientid"] == data["client"].asJsonObject["id"].asString

    private fun apps(request: Request): Answer {
        if (!knownClient(request)) return ok(obj("code" to 401, "data" to JsonArray()))
        val params = request.body?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString } ?: request.query
        val found = search(array("apps"), params["search_field"]) { it["app_name"].asString }
        return ok(obj("code" to 200, "data" to page(found, mapOf("page" to params["page"], "per_page" to params["limit"]))))
    }

    private fun orders(request: Request): Answer {
        val token = request.headers["authorization"].orEmpty()
        val customer = array("customers").map { it.asJsonObject }.firstOrNull { it["token"].asString == token }
            ?: return error(401, "woocommerce_rest_cannot_view", "Sorry, you cannot list resources.")
        val own = array("orders").filter { it.asJsonObject["customer_id"].asString == customer["id"].asString }
        return ok(page(own, request.query))
    }

    private fun array(name: String): List<JsonElement> = data[name].asJsonArray.toList()

    private fun search(items: List<JsonElement>, text: String?, field: (JsonObject) -> String): List<JsonElement> =
        if (text.isNullOrEmpty()) items else items.filter { field(it.asJsonObject).contains(text, ignoreCase = true) }

    private fun page(items: List<JsonElement>, query: Map<String, String?>): JsonArray {
        val perPage = query["per_page"]?.toIntOrNull() ?: 10
        val page = query["page"]?.toIntOrNull() ?: 1
        return JsonArray().apply { items.drop((page - 1) * perPage).take(perPage).forEach { add(it) } }
    }

    private fun ok(body: JsonElement?) = Answer(200, body ?: JsonObject())

    private fun error(status: Int, code: String, message: String) =
        Answer(status, obj("code" to code, "message" to message, "data" to obj("status" to status)))

    private fun obj(vararg pairs: Pair<String, Any>): JsonObject = JsonObject().apply {
        pairs.forEach { (key, value) -> add(key, value as? JsonElement ?: gson.toJsonTree(value)) }
    }

    companion object {
        fun defaultData(): String =
            ApiStubServer::class.java.getResource("store.json")!!.readText()

        /** Serves the shipped data on the given port until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStubServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API stand-in serving at ${server.baseUrl}")
        }
    }
}
