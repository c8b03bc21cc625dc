/*
 * Configuration callback that copies the application's current scaledDensity into FontScale
 * whenever a new configuration with a positive font scale arrives. Low-memory callbacks do
 * nothing.
 */
package app.util;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class FontScaleListener implements ComponentCallbacks {

    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            FontScale.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override public void onLowMemory() {

    }

}
