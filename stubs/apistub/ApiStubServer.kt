/*
 * Stand-in for the shop's web API and the app builder's API, which can't be had here: a small
 * HTTP server on 127.0.0.1 that serves the endpoints the app calls from a JSON data file
 * (store.json beside this file), doing their work: paging, search, the client check, customers and
 * their logins, wish lists (409 for a product already in one), orders, reviews, rewards. A purchase
 * is unpaid unless a test marks it paid. "{base}" in the data stands for this server's own address.
 */
package apistub

import api.ApiUrls
import config.AppConfig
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
    /**
     * Customers, orders, reviews and wish-list entries added by requests change only this parsed
     * copy. They are lost with the server object, and each new server starts again from the data
     * file, unlike a real shop, which keeps them.
     */
    val data: JsonObject = JsonParser.parseString(dataJson.replace("{base}", baseUrl)).asJsonObject

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): ApiStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Points the app's API addresses (its setting) at this server, in an environment of its own. */
    fun useForApp(): ApiStubServer = apply {
        AppConfig.environment = "local"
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
        /**
         * Repeated keys keep only their last value, so several include[] ids are read as one,
         * whereas WordPress takes include[] as a list; headers below likewise keep only their
         * first value.
         */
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
        val post = request.method == "POST"
        // Most routes answer whatever the HTTP method is, whereas WordPress gives a 404
        // rest_no_route when the method does not fit the route.
        return when {
            path == "/admin/api/app/default-data" -> ok(data["default_data"])
            path == "/admin/api/app/settings" -> ok(data["default_data"].asJsonObject["theme"].asJsonObject["app_settings"])
            path == "/admin/api/app/dashboard" -> ok(data["dashboard"])
            path == "/admin/api/app/menu" -> menu(request)
            path == "/admin/api/apps" -> apps(request)
            path == "/admin/api/logout" -> if (knownClient(request)) ok(obj("code" to 200)) else ok(obj("code" to 401))
            path.matches(Regex("/admin/api/orders/\\d+/shipping")) -> shippingMethod(path.split("/")[4], request)
            path == "/shop/pages" -> ok(page(search(array("pages").filter { request.query["include[]"] in listOf(null, it.asJsonObject["id"].asString) }, request.query["search"]) { it["title"].asJsonObject["rendered"].asString + " " + it["name"].asString }, request.query))
            path == "/shop/products/search" -> ok(page(sorted(search(array("products"), request.query["search"]) { it["name"].asString }
                .filter { request.query["on_sale"] != "1" || it.asJsonObject["on_sale"]?.asBoolean == true }, request.query), request.query))
            path.startsWith("/shop/coupons") -> coupons(path.removePrefix("/shop/coupons").trim('/'))
            path == "/shop/products/categories" -> ok(data["product_categories"])
            path == "/shop/products/reviews" && post.not() -> ok(page(reviews(request.query["product"], request.query["rating"]), request.query))
            path == "/shop/products/ratings" -> ratings(request.query["product"])
            path.startsWith("/shop/products/") -> product(path.removePrefix("/shop/products/").split("/"), request)
            path == "/shop/orders" && post -> createOrder(request)
            path == "/shop/orders" -> orders(request)
            path == "/shop/cart/verify" -> verifyCart(request)
            path == "/shop/data/countries" -> ok(JsonArray().apply { array("countries").filter { request.query["code"].isNullOrEmpty() || it.asJsonObject["code"].asString == request.query["code"] }.forEach { add(it) } })
            path == "/shop/payment-methods" -> ok(data["payment_methods"])
            path == "/shop/checkout/fields" -> ok(data["checkout_fields"])
            path == "/shop/posts" -> ok(JsonArray().apply {
                array("dashboard").first { it.asJsonObject["type"].asString == "blogs" }.asJsonObject["value"].asJsonArray
                    .filter { it.asJsonObject["id"].asString != request.query["exclude"] }.forEach { add(it) }
            })
            path == "/shop/blog/categories" -> ok(ofType("blog_categories", request.query["type"]))
            path == "/shop/custom-pages" -> ok(ofType("custom_pages", request.query["type"]))
            path.startsWith("/shop/rewards/") -> rewards(path.split("/")[3], path.endsWith("/discount"), request)
            path == "/shop/iap/verify" -> verifyPurchase(request)
            path.startsWith("/shop/wishlist") -> wishList(path, request)
            path.startsWith("/shop/customers") -> customers(path.removePrefix("/shop/customers").trim('/'), request)
            else -> error(404, "rest_no_route", "No route was found matching the URL and request method.")
        }
    }

    private val paidPurchases = mutableSetOf<String>()

    /** The store's word that this purchase was paid; only a test's own call gives it. */
    fun markPaid(purchaseToken: String) {
        paidPurchases += purchaseToken
    }

    private fun verifyPurchase(request: Request): Answer {
        val token = request.body?.asJsonObject?.get("purchase_token")?.asString
        return if (token in paidPurchases) ok(obj("verified" to true, "product_id" to request.body!!.asJsonObject["product_id"]))
        else error(402, "purchase_not_verified", "The store has no payment for this purchase.")
    }

    private fun customerBy(request: Request): JsonObject? {
        val token = request.headers["authorization"]?.removePrefix("logged_in=")
        val clientId = request.headers["client_id"]
        return array("customers").map { it.asJsonObject }.firstOrNull {
            (!token.isNullOrEmpty() && it["token"].asString == token) || (token.isNullOrEmpty() && !clientId.isNullOrEmpty() && it["id"].asString == clientId)
        }
    }

    private fun profile(customer: JsonObject) = JsonObject().apply {
        listOf("id", "email", "first_name", "last_name", "billing", "shipping").forEach { add(it, customer[it]) }
    }

    private fun field(request: Request, name: String): String? = request.body?.asJsonObject?.get(name)?.asString

    private fun customers(rest: String, request: Request): Answer {
        val customers = data["customers"].asJsonArray
        val byEmail = { email: String? -> customers.map { it.asJsonObject }.firstOrNull { it["email"].asString == email } }
        val denied = error(401, "invalid_login", "The email or password is not right.")
        when (rest) {
            "login" -> {
                val customer = byEmail(request.query["email"]) ?: return denied
                return if (customer["password"].asString == field(request, "password")) ok(profile(customer)) else denied
            }
            "auth-cookie" -> {
                val customer = byEmail(field(request, "username")) ?: return denied
                return if (customer["password"].asString == field(request, "password")) ok(obj("cookie" to "logged_in=" + customer["token"].asString)) else denied
            }
            "forgot-password" -> return if (byEmail(field(request, "email")) != null) ok(obj("sent" to true)) else error(404, "invalid_email", "No customer has that email.")
            "" -> {
                val email = field(request, "email")
                if (email.isNullOrEmpty() || byEmail(email) != null) return error(400, "registration-error-email-exists", "An account is already registered with this email.")
                val next = customers.maxOf { it.asJsonObject["id"].asInt } + 1
                val customer = obj("id" to next, "token" to "token-$next", "email" to email, "password" to field(request, "password").orEmpty(),
                    "first_name" to "", "last_name" to "", "wishlist" to JsonArray(), "billing" to obj("phone" to field(request, "phone").orEmpty()), "shipping" to JsonObject())
                customers.add(customer)
                return Answer(201, profile(customer))
            }
        }
        val customer = (if (rest.toIntOrNull() != null) customers.map { it.asJsonObject }.firstOrNull { it["id"].asString == rest && request.headers["client_id"] == rest } else customerBy(request))
            ?: return error(401, "woocommerce_rest_cannot_view", "Sorry, you cannot view this resource.")
        when (rest) {
            "password" -> {
                if (customer["password"].asString != field(request, "old_password")) return error(400, "incorrect_password", "The current password is not right.")
                customer.addProperty("password", field(request, "new_password"))
            }
            "billing", "shipping" -> request.body!!.asJsonObject.entrySet().forEach { (key, value) -> customer[rest].asJsonObject.add(key, value) }
        }
        return ok(profile(customer))
    }

    private fun wishList(path: String, request: Request): Answer {
        val productId = field(request, "product_id").orEmpty()
        val customer = array("customers").map { it.asJsonObject }.firstOrNull { it["id"].asString == field(request, "customer_id") }
            ?: return error(404, "unknown_customer", "No customer has that id.")
        val list = customer["wishlist"].asJsonArray
        val present = list.any { it.asString == productId }
        if (path == "/shop/wishlist") {
            if (present) return error(409, "already_in_wishlist", "The product is already in the wish list.")
            list.add(productId)
        } else {
            val removed = path.split("/").getOrNull(3).orEmpty()
            if (!list.remove(com.google.gson.JsonPrimitive(removed))) return error(404, "not_in_wishlist", "The product is not in the wish list.")
        }
        return ok(list)
    }

    private fun product(parts: List<String>, request: Request): Answer {
        val product = array("products").firstOrNull { it.asJsonObject["id"].asString == parts[0] }
            ?: return error(404, "woocommerce_rest_product_invalid_id", "Invalid ID.")
        return when (parts.getOrNull(1)) {
            null -> ok(product)
            "points" -> ok(obj("points_balance" to (data["product_points"].asJsonObject[parts[0]]?.asInt ?: 0)))
            "variations" -> ok(JsonArray().apply { array("variations").filter { it.asJsonObject["parent_id"].asString == parts[0] }.forEach { add(it) } })
            "related" -> ok(JsonArray().apply {
                val ids = data["related"].asJsonObject[parts[0]]?.asJsonArray?.map { it.asString }.orEmpty()
                array("products").filter { it.asJsonObject["id"].asString in ids }.forEach { add(it) }
            })
            "reviews" -> {
                val reviews = data["reviews"].asJsonArray
                val review = obj("id" to reviews.maxOf { it.asJsonObject["id"].asInt } + 1, "product_id" to parts[0].toInt(),
                    "reviewer" to field(request, "reviewer").orEmpty(), "review" to field(request, "review").orEmpty(), "rating" to (field(request, "rating")?.toInt() ?: 0))
                reviews.add(review)
                ok(obj("id" to review["id"], "status" to "approved"))
            }
            else -> error(404, "rest_no_route", "No route was found matching the URL and request method.")
        }
    }

    private fun reviews(product: String?, rating: String?) = array("reviews").filter {
        it.asJsonObject["product_id"].asString == product && (rating.isNullOrEmpty() || it.asJsonObject["rating"].asString == rating)
    }

    private fun ratings(product: String?): Answer {
        val ratings = reviews(product, null).map { it.asJsonObject["rating"].asInt }
        val average = if (ratings.isEmpty()) 0.0 else ratings.average()
        return ok(obj("average_rating" to String.format(java.util.Locale.ROOT, "%.2f", average), "rating_count" to ratings.size,
            "ratings" to obj(*(1..5).map { star -> star.toString() to ratings.count { it == star } }.toTypedArray())))
    }

    private fun coupons(code: String): Answer {
        val found = array("coupons").filter { code.isEmpty() || it.asJsonObject["code"].asString.equals(code, ignoreCase = true) }
        return if (found.isEmpty()) error(404, "woocommerce_rest_coupon_invalid", "This coupon does not exist.") else ok(JsonArray().apply { found.forEach { add(it) } })
    }

    /** Orders products by orderby (price or title; otherwise as stored) and order (asc or desc). */
    private fun sorted(items: List<JsonElement>, query: Map<String, String>): List<JsonElement> {
        val byField = when (query["orderby"]) {
            "price" -> items.sortedBy { it.asJsonObject["price"].asString.toDouble() }
            "title" -> items.sortedBy { it.asJsonObject["name"].asString }
            else -> return items
        }
        return if (query["order"] == "desc") byField.reversed() else byField
    }

    private fun ofType(name: String, type: String?) = JsonArray().apply { array(name).filter { it.asJsonObject["type"].asString == type }.forEach { add(it) } }

    private fun price(productId: String?) = array("products").plus(array("variations"))
        .firstOrNull { it.asJsonObject["id"].asString == productId }?.asJsonObject?.get("price")?.asString?.toDouble()

    private fun money(value: Double) = String.format(java.util.Locale.ROOT, "%.2f", value)

    private fun createOrder(request: Request): Answer {
        val customer = customerBy(request) ?: return error(401, "woocommerce_rest_cannot_create", "Sorry, you are not allowed to create resources.")
        val lines = request.body?.asJsonObject?.get("line_items")?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        if (lines.isEmpty() || lines.any { price(it["product_id"].asString) == null }) return error(400, "woocommerce_rest_invalid_product_id", "An order needs known products.")
        val orders = data["orders"].asJsonArray
        val total = lines.sumOf { price(it["product_id"].asString)!! * it["quantity"].asInt }
        val order = obj("id" to orders.maxOf { it.asJsonObject["id"].asInt } + 1, "customer_id" to customer["id"].asString, "status" to "pending", "total" to money(total),
            "line_items" to JsonArray().apply { lines.forEach { add(it) } })
        orders.add(order)
        return Answer(201, order)
    }

    private fun verifyCart(request: Request): Answer {
        val lines = request.body!!.asJsonObject["line_items"].asJsonArray.map { it.asJsonObject }
            .filter { price(it["variationId"]?.asString?.ifEmpty { null } ?: it["id"].asString) != null }
        val total = lines.sumOf { price(it["variationId"]?.asString?.ifEmpty { null } ?: it["id"].asString)!! * it["quantity"].asString.toInt() }
        return ok(obj("line_items" to JsonArray().apply { lines.forEach { add(it) } }, "total" to money(total)))
    }

    private fun rewards(customerId: String, discount: Boolean, request: Request): Answer {
        val rewards = data["rewards"].asJsonObject
        val balance = rewards["balances"].asJsonObject[customerId]?.asInt ?: return error(404, "unknown_customer", "No customer has that id.")
        val perUnit = rewards["points_per_unit"].asInt
        if (!discount) return ok(obj("points_balance" to balance, "points_value" to money(balance.toDouble() / perUnit)))
        val cartTotal = field(request, "cart_total")?.toDouble() ?: 0.0
        val points = minOf(request.body!!.asJsonObject["points"].asInt, balance, (cartTotal * perUnit).toInt())
        return ok(JsonArray().apply { add(obj("points" to points, "discount" to money(points.toDouble() / perUnit))) })
    }

    private fun shippingMethod(orderId: String, request: Request): Answer {
        val order = array("orders").firstOrNull { it.asJsonObject["id"].asString == orderId }?.asJsonObject
            ?: return error(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.")
        val method = array("shipping_methods").firstOrNull { it.asJsonObject["id"].asString == field(request, "method_id") }
            ?: return error(400, "invalid_shipping_method", "The shop has no such shipping method.")
        order.add("shipping_method", method)
        return ok(data["shipping_methods"])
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
        val customer = customerBy(request) ?: return error(401, "woocommerce_rest_cannot_view", "Sorry, you cannot list resources.")
        return ok(page(array("orders").filter { it.asJsonObject["customer_id"].asString == customer["id"].asString }, request.query))
    }

    private fun array(name: String): List<JsonElement> = data[name].asJsonArray.toList()

    private fun search(items: List<JsonElement>, text: String?, field: (JsonObject) -> String): List<JsonElement> =
        if (text.isNullOrEmpty()) items else items.filter { field(it.asJsonObject).contains(text, ignoreCase = true) }

    /**
     * WordPress rejects a per_page above 100 or one that is not a number with a 400, and sends
     * X-WP-Total and X-WP-TotalPages headers on lists. Here any per_page is taken, one that is not
     * a number falls back to 10, and no count headers are sent.
     */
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
