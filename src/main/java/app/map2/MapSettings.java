/*
 * Holds map and tile settings as mutable static fields that the whole app can read and assign.
 * Except for the two default coordinates and defaultOption, every field starts null. Any boxed
 * field must be assigned before it is read as a primitive, because unboxing a null Integer or
 * Double throws NullPointerException.
 */
package app.map2;

import app.map.TileSourceType;

public abstract class MapSettings {

    public static Integer cacheSize;
    public static String language;
    public static String region;
    public static Integer retryCount;
    public static Integer timeoutSeconds;
    public static String serverUrl;
    public static String apiVersion;
    public static String userAgent;
    public static Integer minZoom;
    public static Integer maxZoom;
    public static Double defaultZoom;
    public static Double detailZoom;
    public static Double minZoomLevel;
    public static Double maxZoomLevel;
    /**
     * The two tile sources that App configures: OpenStreetMap tiles under serverUrl and 2GIS tiles.
     */
    public static String osmAttribution;
    public static String gisAttribution;
    public static Integer osmTileSize;
    public static Integer gisTileSize;
    public static String osmTilePath;
    public static String gisTileUrl;
    public static Integer osmMaxZoom;
    public static Integer gisMaxZoom;
    public static Integer osmMinZoom;
    public static Integer gisMinZoom;
    /**
     * These defaults are assigned as soon as the class loads and keep those values until something
     * reassigns them.
     */
    public static double defaultLatitude = 17.0d;
    public static double defaultLongitude = 19.0d;
    public static Double markerLatitude;
    public static Double markerLongitude;
    /**
     * It is final, so it is the only setting that cannot be reassigned.
     */
    public static final TileSourceType defaultOption = TileSourceType.DEFAULT;
}
