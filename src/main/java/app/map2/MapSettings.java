package app.map2;

import app.map.TileSourceType;

public abstract class MapSettings {

    /**
     * Mutable global settings; the boxed fields stay null until assigned, so readers must handle
     * null.
     */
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
    public static Integer defaultZoom;
    /**
     * Plain doubles, so these defaults are in place even before anything is assigned.
     */
    public static double defaultLatitude = 17.0d;
    public static double defaultLongitude = 19.0d;
    public static Double markerLatitude;
    public static Double markerLongitude;
    public static final TileSourceType defaultOption = TileSourceType.DEFAULT;
}
