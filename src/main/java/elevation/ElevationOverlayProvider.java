/*
 * Tints surface-coloured backgrounds by elevation. The overlay and accent colours and the display
 * density are read from the theme once, at construction. compositeOverlay returns any colour other
 * than the theme surface unchanged.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    public static final int ELEVATION_ALPHA_SCALE = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    public final int compositeOverlay(float elevation, int color) {
        // The match ignores alpha: the colour is made opaque before comparing with colorSurface,
        // and its own alpha is restored at the end.
        if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor) {
            return color;
        }
        float displayDensity = this.density;
        float overlayFraction;
        // Zero or negative elevation, or a non-positive density, gives fraction 0 and therefore no
        // tint.
        if (displayDensity <= 0.0f || elevation <= 0.0f) {
            overlayFraction = 0.0f;
        } else {
            // The fraction is (4.5·ln(1 + elevation/density) + 2)/100, capped at 1. For example,
            // elevation 16 at density 2 gives ln 9 ≈ 2.197, so (9.89 + 2)/100 ≈ 0.119.
            overlayFraction = Math.min(((((float) Math.log1p((double) (elevation / displayDensity))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        int result = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayFraction);
        // The accent is layered at fixed alpha ELEVATION_ALPHA_SCALE, which is 5 of 255, only when
        // some overlay applies and an accent is set.
        if (overlayFraction > 0.0f && this.accentColor != 0) {
            result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ELEVATION_ALPHA_SCALE), result);
        }
        return ColorUtils.setAlphaComponent(result, alpha);
    }
}
