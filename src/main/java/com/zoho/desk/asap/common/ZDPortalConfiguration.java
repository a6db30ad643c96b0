package com.zoho.desk.asap.common;

/**
 * Portal-wide settings the host app sets before opening the portal: its theme and its language.
 */
public class ZDPortalConfiguration {

    public static int themeResource = -1;
    public static String language;

    public static void setThemeResource(int themeResource) {
        ZDPortalConfiguration.themeResource = themeResource;
    }

    public static int getThemeResource() {
        return themeResource;
    }

    public static void setLanguage(String language) {
        ZDPortalConfiguration.language = language;
    }

    public static String getLanguage() {
        return language;
    }
}
