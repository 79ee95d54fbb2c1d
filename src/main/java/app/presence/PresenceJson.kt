package app.presence

import kotlinx.serialization.json.Json

/** The Json the presence files and the endpoint's answers are read and written with. */
object PresenceJson {
    @JvmField
    val json: Json = Json
}
