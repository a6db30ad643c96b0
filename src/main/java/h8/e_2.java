package h8;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import io.reactivex.FlowableEmitter;

import org.xmlpull.v1.XmlPullParser;

/**
 * Kind 9 reads the split-install error table's entries (target: the table's reader); kind 18
 * hands the names of the analytics events it is told to the in-app messages' event stream
 * (target: the stream's emitter).
 */
public final class e_2 implements ra.e_2, AnalyticsConnector.AnalyticsConnectorListener {
    public final Object a;
    public final int b;

    public e_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public final void zza() {
        ra.f_2 table = (ra.f_2) a;
        XmlPullParser parser = table.parser;
        table.errors.put(parser.getAttributeValue(null, "code"), parser.getAttributeValue(null, "name"));
    }

    @Override
    public final void onMessageTriggered(int id, Bundle extras) {
        if (extras != null && extras.getString("events") != null) {
            ((FlowableEmitter) a).onNext(extras.getString("events"));
        }
    }
}
