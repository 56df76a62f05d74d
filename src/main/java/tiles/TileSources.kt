package tiles

import app.map.TileSourceType
import app.map2.MapSettings
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * The OpenStreetMap view's tile sources as MapSettings gives them: OpenStreetMap tiles from the
 * map server (serverUrl + osmTilePath), or the 2GIS tiles (gisTileUrl).
 */
object TileSources {

    /** The source a map starts with: true for 2GIS, false for OpenStreetMap. */
    @JvmStatic
    val defaultMode: Boolean
        get() = MapSettings.defaultOption == TileSourceType.YANDEX

    /** Null while MapSettings has no address for that source. */
    @JvmStatic
    fun getTileSource(gis: Boolean): OnlineTileSourceBase? = if (gis) {
        // With a local server set, the 2GIS address's query (everything after its first '?') is
        // sent to local + "/tiles?". An address without '?' is appended whole.
        MapSettings.gisTileUrl?.let {
            // Zoom 1 to 18 and 256-pixel tiles, unless MapSettings gives others.
            UrlTemplateTileSource("2gis", MapSettings.gisMinZoom ?: 1, MapSettings.gisMaxZoom ?: 18,
                MapSettings.gisTileSize ?: 256, server()?.let { local -> local + "/tiles?" + it.substringAfter('?') } ?: it,
                MapSettings.gisAttribution.orEmpty())
        }
    } else {
        (server() ?: MapSettings.serverUrl)?.let {
            // The local server takes the place of serverUrl, and osmTilePath is appended to
            // whichever is used. Null only when both are missing.
            UrlTemplateTileSource("osm", MapSettings.osmMinZoom ?: 1, MapSettings.osmMaxZoom ?: 20,
                MapSettings.osmTileSize ?: 256, it + MapSettings.osmTilePath.orEmpty(), MapSettings.osmAttribution.orEmpty())
        }
    }

    /**
     * The tile server the system property gartebex.tiles names (a local server), read when a source
     * is made: it may be set after the app has started and filled in MapSettings.
     */
    private fun server(): String? = System.getProperty("gartebex.tiles")

    /** A tile address with {z}, {x} and {y} in it, filled in for each tile. */
    class UrlTemplateTileSource(name: String, minZoom: Int, maxZoom: Int, tileSize: Int, private val template: String, copyright: String) :
        OnlineTileSourceBase(name, minZoom, maxZoom, tileSize, ".png", arrayOf(template), copyright) {

        // Each placeholder is replaced wherever it appears. A template lacking one simply leaves
        // that coordinate out.
        override fun getTileURLString(pMapTileIndex: Long): String = template
            .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
            .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
            .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
    }
}
