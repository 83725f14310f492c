/*
 * Reads, once at construction, whether elevation overlays are enabled, the overlay, accent and
 * surface colors from the context's theme, and the display density, and stores them in final
 * fields. An attribute the theme does not resolve leaves its field at false or 0.
 */
package material.elevation;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import paymentreminder.billreminder.trackpayment.R;

/**
 * Holds the theme's elevation overlay attributes and the screen density.
 */
public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1000000000000005) gives the long 5, so this constant is 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public final int overlayColor;
    public final int surfaceColor;
    public final int overlayAccentColor;
    public final float displayDensity;

    /**
     * @param context A {@code Context} from which theme attribute values and the screen density will
     *                be read.
     */
    public ElevationOverlayProvider(Context context) {
        boolean elevationOverlayEnabled = false;
        TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Only a boolean-typed value counts; a value of any other type leaves overlays disabled.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            elevationOverlayEnabled = value.data != 0;
        }

        int overlayColor = 0;
        value = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        // Color attributes take value.data as it is, without checking the value's type.
        if (value != null) {
            overlayColor = value.data;
        }

        int overlayAccentColor = 0;
        value = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
        if (value != null) {
            overlayAccentColor = value.data;
        }

        int surfaceColor = 0;
        value = MaterialAttributes.resolve(context, R.attr.colorSurface);
        if (value != null) {
            surfaceColor = value.data;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density is pixels per dp; for example, 2.0 means 10 dp spans 20 pixels.
        float displayDensity = dm.density;
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.overlayColor = overlayColor;
        this.overlayAccentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Indicates whether elevation overlay is enabled or not.
     */
    public final boolean elevationOverlayEnabled;

}
