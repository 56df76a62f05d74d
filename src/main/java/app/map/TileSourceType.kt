package app.map

/**
 * The map's tile sources: DEFAULT, the app's tile server (OpenStreetMap tiles under
 * MapSettings.serverUrl), and YANDEX.
 */
enum class TileSourceType {
    /**
     * DEFAULT has ordinal 0 and YANDEX 1. Keep this order wherever an ordinal is stored or
     * compared.
     */
    DEFAULT,
    YANDEX
}
