package app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.zxing.BarcodeFormat;
import com.melvinia.beacon.internal.presentation.ui.article.ArticleActivity;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.model.GlUtils;
import app.dispatch.RoundedCornersTransformation;
import app.glue.MultiAdapter;
import app.proto.CallHandlerAdapter;
import app.ui5.CallHandler;
import barcode.BarcodeWriter;
import com.google.zxing.WriterException;
import app.beacon.BeaconCore;
import codec.ActivityUtils;
import events.Listener;
import inject.ValueProvider;
import com.google.zxing.common.BitMatrix;
import runtime.Callback;
import kotlin.jvm.internal.Intrinsics;
import strings.StringConcat;
import symbols.SymbolWriter;
import writers.ModeWriter;

public final class ConfigurableHandler implements ValueProvider, com.google.protobuf.p0_2, Listener, com.google.firebase.crashlytics.internal.settings.d_2, Callback, BarcodeWriter, com.google.zxing.datamatrix.encoder.b_2 {

    // Создание Intent для экрана статьи
    public final Intent createArticleIntent(Context context, String articleId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(articleId, "articleId");

        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("com.melvinia.beacon.ui.ARTICLE_ID", articleId);

        return intent;
    }

    // Статические экземпляры
    public static ConfigurableHandler defaultInstance;
    public static ConfigurableHandler alternateInstance;
    public int mode; // Параметр для различения вариантов реализации

    public ConfigurableHandler() {
        this.mode = 21;
    }

    public ConfigurableHandler(com.applovin.impl.sdk.c.f_2 appComponent) {
        this(5);
    }

    public ConfigurableHandler(HandlerOptions config) {
        this(6);
    }

    public ConfigurableHandler(int mode) {
        this.mode = mode;
    }

    public ConfigurableHandler(int mode, int variant) {

        this.mode = mode;
        switch (mode) {
            case 27:
                this.mode = 27; // Сохраняем режим работы в поле mode экземпляра
                break;
            case 28:
                this.mode = 28;
                break;
            case 29:
                this.mode = 29;
                break;

            case 26:
                this.mode = 26;
                break;

            default:
                this.mode = 26;
                break;
        }

    }

    @Override
    public final void onStart() {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void onEvent(long j, String str) {
    }

    @Override
    public final void b(com.google.zxing.datamatrix.encoder.c_2 encoderContext) {
        String msg = encoderContext.a;
        switch (mode) {
            case 24: {
                // Пара цифр кодируется одним кодовым словом
                int len = msg.length();
                int idx = encoderContext.d;
                while (idx < len && ActivityUtils.isDigit(msg.charAt(idx))) {
                    idx++;
                }
                int numDigits = idx - encoderContext.d;
                if (numDigits >= 2) {
                    char d1 = msg.charAt(encoderContext.d);
                    char d2 = msg.charAt(encoderContext.d + 1);
                    if (!ActivityUtils.isDigit(d1) || !ActivityUtils.isDigit(d2)) {
                        throw new IllegalArgumentException("not digits: " + d1 + d2);
                    }
                    int value = (d2 - 48) + (d1 - 48) * 10;
                    encoderContext.e((char) (value + 130));
                    encoderContext.d += 2;
                } else {
                    int current = encoderContext.b();
                    int newMode = ActivityUtils.lookAheadTest(msg, encoderContext.d, getModeLength());
                    if (newMode != getModeLength()) {
                        switch (newMode) {
                            case 1:
                                encoderContext.e('\u00e6');
                                encoderContext.e = 1;
                                break;
                            case 2:
                                encoderContext.e('\u00ef');
                                encoderContext.e = 2;
                                break;
                            case 3:
                                encoderContext.e('\u00ee');
                                encoderContext.e = 3;
                                break;
                            case 4:
                                encoderContext.e('\u00f0');
                                encoderContext.e = 4;
                                break;
                            case 5:
                                encoderContext.e('\u00e7');
                                encoderContext.e = 5;
                                break;
                            default:
                                throw new IllegalStateException(StringConcat.concat("Illegal mode: ", newMode));
                        }
                    } else if (ActivityUtils.isExtendedAscii((char) current)) {
                        encoderContext.e('\u00eb');
                        encoderContext.e((char) (current - 128 + 1));
                        encoderContext.d++;
                    } else {
                        encoderContext.e((char) (current + 1));
                        encoderContext.d++;
                    }
                }
                return;
            }

            default: {
                // Символы упаковываются по четыре в три кодовых слова
                StringBuilder buffer = new StringBuilder();
                StringBuilder codewords;
                while (true) {
                    boolean hasMore = encoderContext.c();
                    codewords = encoderContext.c;
                    if (!hasMore) {
                        break;
                    }
                    int current = encoderContext.b();
                    if (current >= 32 && current <= 63) {
                        buffer.append((char) current);
                    } else {
                        if (current < 64 || current > 94) {
                            ActivityUtils.illegalCharacter((char) current);
                            throw null;
                        }
                        buffer.append((char) (current - 64));
                    }

                    encoderContext.d++;

                    if (buffer.length() < 4) {
                        continue;
                    }
                    codewords.append(unpackChars(buffer));
                    buffer.delete(0, 4);

                    if (ActivityUtils.lookAheadTest(msg, encoderContext.d, getModeLength()) != getModeLength()) {
                        encoderContext.e = 0;
                        break;
                    }
                }
                buffer.append('\u001f');
                try {
                    int length = buffer.length();
                    if (length == 0) {
                        return;
                    }
                    if (length == 1) {
                        encoderContext.d(encoderContext.a());
                        int availableBytes = encoderContext.f.b - encoderContext.a();
                        int restChars = msg.length() - encoderContext.g - encoderContext.d;
                        if (restChars > availableBytes) {
                            encoderContext.d(encoderContext.a() + 1);
                            availableBytes = encoderContext.f.b - encoderContext.a();
                        }
                        if (restChars <= availableBytes && availableBytes <= 2) {
                            return;
                        }
                    }
                    if (length > 4) {
                        throw new IllegalStateException("Count must not exceed 4");
                    }
                    int count = length - 1;
                    String bufferValue = unpackChars(buffer);
                    boolean restInAscii = !encoderContext.c() && count <= 2;
                    if (count <= 2) {
                        encoderContext.d(encoderContext.a() + count);
                        int remaining = encoderContext.f.b - encoderContext.a();
                        if (remaining >= 3) {
                            encoderContext.d(encoderContext.a() + bufferValue.length());
                            restInAscii = false;
                        }
                    }
                    if (restInAscii) {
                        encoderContext.f = null;
                        encoderContext.d -= count;
                    } else {
                        codewords.append(bufferValue);
                    }
                } finally {
                    encoderContext.e = 0;
                }
                return;
            }
        }
    }

    public static String unpackChars(StringBuilder sb) {
        if (sb.length() == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        // Extract available chars. Use 0 for padding the not available ones.
        char c1 = sb.charAt(0);
        char c2 = sb.length() >= 2 ? sb.charAt(1) : '\u0000';
        char c3 = sb.length() >= 3 ? sb.charAt(2) : '\u0000';
        char c4 = sb.length() >= 4 ? sb.charAt(3) : '\u0000';

        // convert to 24bit integer value
        int val = ((c1 << 18) + (c2 << 12) + (c3 << 6) + c4);

        // Extract bytes from integer
        char b1 = (char) ((val >> 16) & 0xff);
        char b2 = (char) ((val >> 8) & 0xff);
        char b3 = (char) ((val) & 0xff);
        StringBuilder result = new StringBuilder(3);

        result.append(b1);
        if (sb.length() >= 2) {
            result.append(b2);
        }
        if (sb.length() >= 3) {
            result.append(b3);
        }
        return result.toString();
    }

    // Вспомогательный статический метод для создания и настройки BeaconCore
    public static BeaconCore createBeaconPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.melvinia.beacon.prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        BeaconCore beaconCore = new BeaconCore(prefs);
        String appId = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(appId, "context.packageName");
        beaconCore.prefs.edit().putString("com.melvinia.beacon.APP_ID", appId).apply();
        return beaconCore;
    }

    @Override
    public final com.google.firebase.crashlytics.internal.settings.a_2 d(ModeWriter timeProvider, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int i = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2);
        int optInt = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        RoundedCornersTransformation roundedCornersTransformation;
        if (jSONObject.has("session")) {
            int optInt2 = jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
            roundedCornersTransformation = new RoundedCornersTransformation(optInt2, 4, 4, 0);
        } else {
            roundedCornersTransformation = new RoundedCornersTransformation(new JSONObject().optInt("max_custom_exception_events", 8), 4, 4, 0);
        }
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        com.bumptech.glide.load.engine.m_2 featureFlags = new com.bumptech.glide.load.engine.m_2(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        long j = 0;
        long j2 = 1000;
        long j3 = i * j2;
        if (jSONObject.has("expires_at")) {
            j3 = jSONObject.optLong("expires_at");
        } else {
            timeProvider.getClass();
            j = System.currentTimeMillis();
            return new com.google.firebase.crashlytics.internal.settings.a_2(j + j3, roundedCornersTransformation, featureFlags, optDouble, optDouble2, optInt);
        }
        j = 0;
        return new com.google.firebase.crashlytics.internal.settings.a_2(j + j3, roundedCornersTransformation, featureFlags, optDouble, optDouble2, optInt);
    }

    public final int getModeLength() {
        switch (mode) {
            case 24 :
                return '\0';
            default:
                return 4;
        }
    }

    public final CallHandler newCallHandler(io.grpc.Channel call, io.grpc.CallOptions headers) {
        return new CallHandlerAdapter(call, headers, 0);
    }

    @Override
    public final BitMatrix g(String str, BarcodeFormat barcodeFormat) throws WriterException {
        switch (barcodeFormat) {
            case EAN_8:
                return (new com.google.zxing.oned.g_2(1)).g(str, barcodeFormat);
            case UPC_E:
                return (new com.google.zxing.oned.g_2(6 - 4)).g(str, barcodeFormat);
            case EAN_13:
                return (new com.google.zxing.oned.g_2(6 - 6)).g(str, barcodeFormat);
            case UPC_A:
            case QR_CODE:
            case CODE_39:
            case CODE_93:
            case CODE_128:
            case ITF:
            case PDF_417:
            case CODABAR:
            case DATA_MATRIX:
            case AZTEC:
            default:
                switch (barcodeFormat) {

                    case UPC_A:
                        return new MultiAdapter(20, 0).g(str, barcodeFormat);
                    case QR_CODE:
                        return new ModeWriter(25).g(str, barcodeFormat);
                    case CODE_39:
                        return new com.google.zxing.oned.d_2(3 - 2).g(str, barcodeFormat);
                    case CODE_93:
                        return new com.google.zxing.oned.d_2(6 - 4).g(str, barcodeFormat);
                    case CODE_128:
                        return new com.google.zxing.oned.d_2(6 - 6).g(str, barcodeFormat);
                    case ITF:
                        return new com.google.zxing.oned.h_2().g(str, barcodeFormat);
                    case PDF_417:
                        return new SymbolWriter(25).g(str, barcodeFormat);
                    case CODABAR:
                        return new com.google.zxing.oned.b_2().g(str, barcodeFormat);
                    case DATA_MATRIX:
                        return new ModeWriter(23).g(str, barcodeFormat);
                    case AZTEC:
                        return new SymbolWriter(23).g(str, barcodeFormat);
                    default:
                        throw new IllegalArgumentException("No encoder available for format " + barcodeFormat);
                }
        }
    }

    @Override
    public final Object q() {
        switch (mode) {
            case 18:
                return new TreeSet();
            case 19:
                return new ArrayList();
            default:
                return new TreeMap();

        }
    }

    @Override
    public final Object provide() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactories.factory);
        GlUtils.requireNonNullProvides(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }

}
