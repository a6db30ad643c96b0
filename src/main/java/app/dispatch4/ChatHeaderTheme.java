/*
 * Derives toolbar colors from one brand color: the background, a darker status bar shade, and a
 * dark or light text color picked by brightness. The constructor loads both text colors before it
 * calls setColor, which reads them. It uses the configured display color when the config is valid,
 * else a default resource color.
 */
package app.dispatch4;

import android.content.Context;
import android.graphics.Color;

import com.melvinia.beacon.internal.core.model.BeaconConfigApi;
import com.melvinia.beacon.internal.presentation.extensions.StringExtensionsKt;
import com.melvinia.beacon.ui.R;

import androidx.core.content.ContextCompat;

import app.beacon.BeaconCore;

import app.beacon.SdkSettings;

public final class ChatHeaderTheme implements ActionClickListener {
    public final int darkTextColor;
    public final int lightTextColor;
    public int textColor;
    public int backgroundColor;
    public int statusBarColor;

    public final void setColor(int colorInt) {
        backgroundColor = colorInt;

        int red = Color.red(colorInt);
        int redShade = 30;
        // Each channel drops by 30 and clamps at 0, and alpha is kept. Example: (100, 150, 200)
        // becomes (70, 120, 170), and a channel of 10 becomes 0.
        int darkRed = red - redShade;
        int chosenTextColor = 0;
        if(darkRed < 0){
            darkRed = 0;
        }

        int green = Color.green(colorInt);
        int greenShade = 30;
        int darkGreen = green - greenShade;
        if(darkGreen < 0){
            darkGreen = 0;
        }

        int alpha = Color.alpha(colorInt);
        int alphaValue = alpha;
        int blue = Color.blue(colorInt);
        int blueShade = 30;
        int darkBlue = blue - blueShade;
        if(darkBlue < 0){
            darkBlue = 0;
        }
        int darkened = Color.argb(alphaValue, darkRed, darkGreen, darkBlue);
        statusBarColor = darkened;

        // Perceived brightness of the color decides between dark and light text.
        double luminance = ((double)Color.red(colorInt) * 219.0 + (double)Color.green(colorInt) * 522.0 + (double)Color.blue(colorInt) * 49.0) / 1000.0;
        double rounded = Math.rint(luminance);

        // Example: (100, 150, 200) gives (21900 + 78300 + 9800) / 1000 = 110, below 138, so light
        // text; white gives 201.45, rounded to 201, so dark text.
        boolean isLight = rounded >= 138.0;
        if(isLight){
            chosenTextColor = darkTextColor;
        }
        else{
            chosenTextColor = lightTextColor;
        }
        textColor = chosenTextColor;
    }

    public ChatHeaderTheme(Context context, SdkSettings settings) {
        int darkColor = ContextCompat.getColor(context, R.color.hs_beacon_toolbar_text_dark);
        darkTextColor = darkColor;
        int lightColor = ContextCompat.getColor(context, R.color.hs_beacon_toolbar_text_light);
        lightTextColor = lightColor;

        // settings must be a BeaconCore, or this cast fails.
        BeaconCore beaconCore = (BeaconCore)settings;
        BeaconConfigApi configApi = beaconCore.getConfig();
        setColor(configApi.isValid() ? StringExtensionsKt.parseColor(configApi.getDisplay().getColor())
                : ContextCompat.getColor(context, R.color.hs_beacon_default_color_primary));
    }
}
