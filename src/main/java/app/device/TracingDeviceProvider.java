/*
 * Builds a value for a Firebase component container in one of two ways, chosen by kind. With kind
 * 0, the delegate is a device-value extractor. Its own kind picks a string read from the app's
 * ApplicationInfo or from the PackageManager, and that string is returned paired with the tag in a
 * TracingDeviceValue. With any other kind, the delegate is a Component whose factory runs inside a
 * system trace section named by the tag. All three fields are final and set only by the
 * constructor.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;


import app.dispatch.ResultListener;



public final class TracingDeviceProvider implements ComponentFactory {
    public final String tag;
    public final Object delegate;
    public final int kind;

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        String tag = this.tag;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                // The same delegate is read as both a DeviceValueExtractor and a ResultListener,
                // so it must be an instance of both, or a cast throws ClassCastException.
                final DeviceValueExtractor listener = (DeviceValueExtractor) delegate;
                final Context context = (Context) container.get(Context.class);
                final String version;
                // The extractor's kind selects which app or device property is reported
                switch (((ResultListener) listener).kind) {
                    case 0:
                        ApplicationInfo app = context.getApplicationInfo();
                        if (app != null) {
                            int v = app.targetSdkVersion;
                            version = String.valueOf(v);
                        } else {
                            version = "";
                        }
                        break;
                    case 1:
                        ApplicationInfo app2 = context.getApplicationInfo();
                        // ApplicationInfo only has minSdkVersion from API 24, so older devices
                        // report an empty string, as does a missing ApplicationInfo.
                        if (app2 != null && Build.VERSION.SDK_INT >= 24) {
                            int sdk = app2.minSdkVersion;
                            version = String.valueOf(sdk);
                        } else {
                            version = "";
                        }
                        break;
                    case 2:
                      int sdk2 = Build.VERSION.SDK_INT;

                        // The checks run in a fixed order and the first matching feature wins.
                        // Automotive is only queried from API 23 and embedded only from API 26,
                        // and a device matching none of them gives an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (sdk2 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (sdk2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        } else {
                            version = "";
                        }
                        break;
                    default:
                        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes become underscores, so an installer name "a b/c"
                        // becomes "a_b_c". A null installer gives an empty string.
                        version = installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
                        break;
                }
                return new TracingDeviceValue(tag, version);


            default:
                Component componentWrapper = (Component) delegate;


                // Creates the wrapped component inside a trace section named by the tag
                try {
                    Trace.beginSection(tag);
                    return componentWrapper.getFactory().create(container);
                } finally {
                    // This runs in finally, so the section is closed even when the wrapped factory
                    // throws, which keeps begin and end calls paired on this thread.
                    Trace.endSection();
                }
        }
    }


    /**
     * Both branches store the arguments unchanged. The value of i becomes kind, where 0 selects
     * the device-value path in create and any other value selects the traced path.
     */
    public TracingDeviceProvider(String str, Object obj, int i) {
        switch(i) {
            case 0:
                this.kind = i;
                this.tag = str;
                this.delegate = obj;
                return;
            default:
                this.kind = i;
                this.tag = str;
                this.delegate = obj;
                return;
        }
    }
}
