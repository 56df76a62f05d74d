package app.json

import net.minidev.json.JSONObject

/** A JSON object (json-smart's) and the app's call that writes one out in a given style. */
class JsonObject : JSONObject() {
    companion object {
        /**
         * Any Map is written, not only a JsonObject, in the json-smart style that style.style
         * holds.
         */
        fun toJsonString(map: Map<String, Any?>, style: JsonStyle): String = JSONObject.toJSONString(map, style.style)
    }
}
