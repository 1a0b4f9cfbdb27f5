// Stand-in for the backend (the server that knows and commands the cars, not rebuilt here). It
// serves, on this machine, what a JSON data file (stubs/backend/backend-data.json by default)
// stores: MyCar's vehicles, statuses, trips and driving-behaviour statistics, and the carsharing
// app's records by path, so that both programs can be started against it. It answers only the
// requests the core's endpoints and the app's services make.
package com.lorsalia.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class BackendStandIn(private val dataFile: File, baseURL: String) {
    private val base = URI(baseURL)
    private val server = HttpServer.create(InetSocketAddress(base.host, base.port), 0)

    init {
        server.createContext(base.path) { exchange -> exchange.use { answer(it) } }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        // Read on every request, so edits to the file show on the next load.
        val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
        val vehicles = data.getValue("vehicles").jsonArray
        val path = exchange.requestURI.path.removePrefix(base.path).split("/")
        data.getValue("carsharing").jsonObject[path.joinToString("/")]?.let { return send(exchange, 200, it) }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        if (path == listOf("owned", "vehicles")) return send(exchange, 200, vehicles)
        val vehicle = vehicles.map { it.jsonObject }.firstOrNull { path.size == 4 && it.string("id") == path[2] }
            ?: return send(exchange, 404, JsonObject(emptyMap()))
        when (path[3]) {
            "status" ->
                if (vehicle["stolen"]?.jsonPrimitive?.boolean == true) send(exchange, 403, Json.parseToJsonElement("""{"internalCode":"VEHICLE_STOLEN"}"""))
                else send(exchange, 200, vehicle.getValue("status"))
            "trips" -> {
                val from = Instant.parse(query.getValue("from"))
                val to = Instant.parse(query.getValue("to"))
                send(exchange, 200, JsonArray(vehicle.getValue("trips").jsonArray.filter {
                    Instant.parse(it.jsonObject.string("dateBegin")) in from..<to
                }))
            }
            // Statistics are stored by the window's length in days: "7", "30".
            "driving-behaviour" -> {
                val days = (Instant.parse(query.getValue("to")) - Instant.parse(query.getValue("from"))).inWholeDays
                vehicle.getValue("drivingBehaviour").jsonObject[days.toString()]?.let { send(exchange, 200, it) }
                    ?: send(exchange, 404, JsonObject(emptyMap()))
            }
            else -> send(exchange, 404, JsonObject(emptyMap()))
        }
    }

    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content

    private fun send(exchange: HttpExchange, code: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
