package app.json

import net.minidev.json.JSONStyle

/** How JsonObject.toJsonString writes: STANDARD is plain JSON, json-smart's uncompressed style. */
enum class JsonStyle(val style: JSONStyle) {
    /**
     * NO_COMPRESS quotes every key and string, as strict JSON parsers need.
     */
    STANDARD(JSONStyle.NO_COMPRESS)
}
