/*
 * Maps twenty-five style names to int keys; base names and underscore-joined variants such as
 * AppTheme_Ads each hold a value of their own.
 */
package com.selrivio.ads_module;

public final class R$style {
    public static final int AdsAppTheme = 2132082689;
    public static final int AlertDialogStyle = 2132082692;
    /**
     * AppTheme, AppTheme_AdAttribution and AppTheme_Ads are 2132082734 to 2132082736, and
     * CommonsTheme with its three NoActionBar forms is 2132083018 to 2132083021; a variant's key
     * is not derived from its base.
     */
    public static final int AppTheme = 2132082734;
    public static final int AppTheme_AdAttribution = 2132082735;
    public static final int AppTheme_Ads = 2132082736;
    public static final int BuildYearlySwitchTheme = 2132083014;
    public static final int CommonsTheme = 2132083018;
    public static final int CommonsTheme_NoActionBar = 2132083019;
    public static final int CommonsTheme_NoActionBarFreeTrial = 2132083020;
    public static final int CommonsTheme_NoActionBarWhiteBg = 2132083021;
    public static final int CustomAlertDialog = 2132083022;
    public static final int DarkTheme = 2132083023;
    public static final int DialogTheme = 2132083027;
    public static final int DialogThemeGDPR = 2132083028;
    public static final int LightTheme = 2132083131;
    public static final int MyDialog = 2132083153;
    public static final int NegativeButtonStyle = 2132083155;
    public static final int PauseDialogAnimation = 2132083157;
    public static final int PositiveButtonStyle = 2132083172;
    /**
     * FentenoDialogTheme sits between PositiveButtonStyle and RatingBar because its value,
     * 2132083205, falls there, while DialogTheme and DialogThemeGDPR are 2132083027 and
     * 2132083028.
     */
    public static final int FentenoDialogTheme = 2132083205;
    public static final int RatingBar = 2132083206;
    public static final int RatingBarNew = 2132083207;
    public static final int SelectLanguageTheme = 2132083392;
    public static final int SmallNativeButtonTheme = 2132083453;
    public static final int Theme_Selrivio = 2132083637;

    private R$style() {
    }
}
