package pro;

import java.util.ArrayList;

/**
 * The feature table the legacy pro screen builds on each start.
 */
public final class ProFeatures {
    public static ProFeatures INSTANCE;
    public static ArrayList<ProFeature> features = new ArrayList<>();
}
