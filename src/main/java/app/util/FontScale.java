/*
 * Static density values; FontScaleListener refreshes scaledDensity on configuration changes.
 */
package app.util;

public class FontScale {

    public static float density;
    public static float scaledDensity;

}
