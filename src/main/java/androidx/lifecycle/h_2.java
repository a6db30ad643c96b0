/*
 * Bundles many unrelated zero-argument callbacks in one Function0: the int fixed at construction
 * picks which body runs, and the captured object is cast to whatever type that body needs. invoke
 * dispatches on that kind, handling most bodies inline and passing pairs of kinds to the helpers
 * a, c, d, f and invoke_2, each of which switches on the same kind again. A helper's case label
 * decides which of its two bodies runs, so kind 5 reaches bitmap decoding in c while kind 6 falls
 * to its GIF branch. The only shared state is the two final fields. Checked exceptions from any
 * body leave through rethrow unchanged.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;

import coil.size.Scale;
import coil.transform.PixelOpacity;

import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer;
import com.melvinia.beacon.internal.presentation.ui.chat.a2_2;
import com.melvinia.beacon.internal.presentation.ui.navigate.CustomNavigateActivity;

import reflection.ActionViewHolder;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

/**
 * Function0 that runs one of several bundled lambda bodies, picked by {@link #c},
 * on the captured object {@link #d}.
 */
public final class h_2 extends runtime.LambdaBase implements Function0 {
    /**
     * Selector for the body to run; invoke and every helper switch on it, so it must be one of the
     * kinds those switches expect for the payload it was built with.
     */
    public final int c;
    /**
     * Captured object each body casts to its own expected type; a payload whose class does not
     * match the kind fails with ClassCastException when the callback runs.
     */
    public final Object d;

    /**
     * Shared body for kinds 8 and 11, which invoke routes here and which return Unit afterwards.
     */
    public final void a() {
        int kind = this.c;
        Object payload = this.d;
        // Only 8 has its own label, so kind 11, or any other kind, takes the activity branch.
        switch (kind) {
            // Sends the dismiss callback singleton to the article reducer held as payload.
            case 8:
                ((ArticleReducer) payload).e(app.article2.DismissCallback.INSTANCE);
                return;
            // Reads the activity's static k without using it, then calls D on the activity.
            default: {
                CustomNavigateActivity activity = (CustomNavigateActivity) payload;
                int navigateKey = CustomNavigateActivity.k;
                activity.D();
                return;
            }
        }
    }

    /**
     * Shared body for kinds 5 and 6: label 5 decodes a still image with BitmapFactory and every
     * other kind decodes an animated GIF through Movie, both wrapping the result in h3.g_2 with a
     * flag telling whether the image was downsampled.
     */
    public final h3.g_2 c() {
        // The checked exceptions rethrown below from the capturing source pass through here to
        // rethrow, because this method declares none.
        try {
            int kind = this.c;
            Object payload = this.d;
            switch (kind) {
                // Two-pass bitmap decode: a bounds-only pass reads size and MIME type, EXIF
                // orientation picks rotation and flip, the config and sampling options are
                // derived, and then the real decode, orientation fix and drawable wrapping follow.
                case 5: {
                    decode.DecodeRequest request = (decode.DecodeRequest) payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    decode.DecodeSource source = request.source;
                    streams.RawSource rawSource = (streams.RawSource) source.openSource();
                    decode.ExceptionCapturingSource capturing = new decode.ExceptionCapturingSource(rawSource);
                    mp.z_2 buffer = qd.r_2.buffer(capturing);
                    // Bounds-only pass: BitmapFactory fills outWidth, outHeight, outMimeType and
                    // outConfig without allocating pixels.
                    options.inJustDecodeBounds = true;
                    // peek reads ahead without consuming the buffer, so the full decode below
                    // still starts at the first byte.
                    BitmapFactory.decodeStream(buffer.peek().inputStream(), null, options);
                    // The wrapper stores a read failure in its exception field instead of throwing
                    // it, so it is checked after each pass; the buffer is closed with that
                    // exception attached before it propagates.
                    Exception exception = (Exception) capturing.exception;
                    if (exception != null) {
                        core.BeaconHelper.closeFinally(buffer, exception);
                        throw exception;
                    }
                    // Switched back so the second decode produces pixels.
                    options.inJustDecodeBounds = false;
                    Paint paint = decode.BitmapTransforms.paint;
                    String outMimeType = options.outMimeType;
                    Set mimeTypes = decode.ExifSupport.mimeTypes;
                    int applyExif;
                    // RESPECT_PERFORMANCE reads EXIF only for MIME types in ExifSupport.mimeTypes
                    // and only when a type was detected; IGNORE never reads it; RESPECT_ALL always
                    // does.
                    switch (request.exifPolicy) {
                        case RESPECT_PERFORMANCE:
                            if (outMimeType != null && decode.ExifSupport.mimeTypes.contains(outMimeType)) {
                                applyExif = 1;
                                break;
                            }
                            applyExif = 0;
                            break;
                        case IGNORE:
                            applyExif = 0;
                            break;
                        case RESPECT_ALL:
                            applyExif = 1;
                            break;
                        default:
                            throw new androidx.fragment.app.a0_2(12, 0);
                    }
                    imaging.ExifInfo exifInfo;
                    // When EXIF is read, a second peek stream is used, so the buffer stays
                    // unconsumed for the final decode.
                    if (applyExif != 0) {
                        boolean exifFlag = exifdata.ExifReader.debugEnabled;
                        streams.SourceInputStream stream = buffer.peek().inputStream();
                        decode.ExifStreamWrapper exifSource = new decode.ExifStreamWrapper(stream);
                        exifdata.ExifReader exif = new exifdata.ExifReader(exifSource);
                        int orientation = exif.getOrientation();
                        // Orientations 2, 4, 5 and 7 set the mirror flag; 4, 5 and 7 also rotate
                        // in the switch below, while 2 only flips.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rotation;
                        // Orientation values map to clockwise degrees: 3 and 4 give 180, 5 and 8
                        // give 270, 6 and 7 give 90, and anything else, including unreadable tags,
                        // gives 0.
                        switch (exif.getOrientation()) {
                            case 3:
                            case 4:
                                rotation = 180;
                                break;
                            case 5:
                            case 8:
                                rotation = 270;
                                break;
                            case 6:
                            case 7:
                                rotation = 90;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }
                        exifInfo = new imaging.ExifInfo(flipped, rotation);
                    } else {
                        // Without EXIF, NONE is used, so the flip and rotation checks further down
                        // skip the transform step.
                        exifInfo = imaging.ExifInfo.NONE;
                    }
                    // Reading EXIF pulls more bytes through the capturing wrapper, so its
                    // exception field is checked again before continuing.
                    Exception exception2 = (Exception) capturing.exception;
                    if (exception2 != null) {
                        core.BeaconHelper.closeFinally(buffer, exception2);
                        throw exception2;
                    }
                    // Immutable bitmaps are requested; the orientation step below draws into a
                    // fresh bitmap instead of changing the decoded one.
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    imageoptions.RequestOptions2 reqOptions = request.options;
                    // A requested color space only applies on API 26 and above, the level that
                    // added ColorSpace.
                    if (sdkInt >= 26) {
                        ColorSpace colorSpace = reqOptions.colorSpace;
                        if (colorSpace != null) {
                            com.vungle.warren.utility.a_2.t(options, colorSpace);
                        }
                    }
                    // Premultiplied alpha follows the request options as given.
                    options.inPremultiplied = reqOptions.premultipliedAlpha;
                    Bitmap.Config config = reqOptions.config;
                    int degrees = exifInfo.rotationDegrees;
                    boolean flip = exifInfo.isFlipped;
                    // When the image must be flipped or rotated and the requested config is null
                    // or hardware, ARGB_8888 is used, so the transform step below can create a
                    // same-config bitmap and draw into it with a Canvas, which a hardware bitmap
                    // does not allow.
                    if ((flip || (degrees > 0 ? 1 : 0) != 0) && (config == null || app.helper.StateDispatcher.isHardwareConfig(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG carries no alpha channel, so when the request allows it, ARGB_8888
                    // drops to RGB_565, halving memory per pixel.
                    if (reqOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && qd.r_2.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source that decodes natively to RGBA_F16 keeps that config on API 26 and
                    // above unless hardware was asked for; otherwise the config chosen above is
                    // used.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    media.SourceMetadata sourceType = source.getMetadata();
                    boolean isCustomSource = sourceType instanceof decode.ResourceMetadata;
                    int exifDegrees = exifInfo.rotationDegrees;
                    Context context = reqOptions.context;
                    sizing.TargetSize size = reqOptions.size;
                    // Resource sources that pass the com.bumptech.glide.c_2.o check on the size
                    // skip sampling and let BitmapFactory scale from the resource density to the
                    // display density, as resource decoding normally does.
                    if (isCustomSource && com.bumptech.glide.c_2.o(size)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((decode.ResourceMetadata) sourceType).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        // An empty or unreadable bounds pass (width or height 0 or less) turns
                        // sampling and scaling off, so the image decodes at its own size.
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                int dimOne;
                                // For 90 or 270 degrees the source's height becomes the displayed
                                // width, so dimOne takes outHeight.
                                if ((exifDegrees != 90 && exifDegrees != 270 ? 0 : 1) != 0) {
                                    dimOne = outHeight;
                                } else {
                                    dimOne = outWidth;
                                }
                                // Without a quarter turn, outWidth is overwritten with outHeight;
                                // from here on dimOne is the displayed width and outWidth the
                                // displayed height.
                                if ((exifDegrees != 90 && exifDegrees != 270 ? 0 : 1) == 0) {
                                    outWidth = outHeight;
                                }
                                // When c_2.o accepts the size, the requested size equals the
                                // displayed source size; otherwise each requested side comes from
                                // u3.h_2.e with the request's scale.
                                boolean isOriginalSize = com.bumptech.glide.c_2.o(size);
                                Scale scale = reqOptions.scale;
                                int reqW;
                                if (isOriginalSize) {
                                    reqW = dimOne;
                                } else {
                                    reqW = u3.h_2.e(size.width, scale);
                                }
                                int reqH;
                                if (com.bumptech.glide.c_2.o(size)) {
                                    reqH = outWidth;
                                } else {
                                    reqH = u3.h_2.e(size.height, scale);
                                }
                                // Each ratio is rounded down to a power of two, since
                                // BitmapFactory samples in powers of two; a source smaller than
                                // the target gives 0, which is raised to 1 below.
                                int oneBit = Integer.highestOneBit(dimOne / reqW);
                                int twoBit = Integer.highestOneBit(outWidth / reqH);
                                int min;
                                // FILL keeps the smaller factor so neither side drops below the
                                // target; FIT keeps the larger so both sides fit. Example: 4000 by
                                // 3000 into 1000 by 1000 gives factors 4 and 2, so FILL picks 2
                                // and FIT picks 4.
                                switch (scale) {
                                    case FILL:
                                        min = Math.min(oneBit, twoBit);
                                        break;
                                    case FIT:
                                        min = Math.max(oneBit, twoBit);
                                        break;
                                    default:
                                        throw new androidx.fragment.app.a0_2(12, 0);
                                }
                                if (min < 1) {
                                    min = 1;
                                }
                                // Sampling only divides by powers of two; the remaining fractional
                                // scale is computed next from the sampled size.
                                options.inSampleSize = min;
                                double sampleD = min;
                                // Scale still needed per side after sampling. Continuing the
                                // example, FILL with sample 2 leaves 2000 by 1500, so scaleW is
                                // 0.5 and scaleH is about 0.667; FIT with sample 4 leaves 1000 by
                                // 750, giving 1.0 and about 1.333.
                                double scaleW = reqW / (dimOne / sampleD);
                                double scaleH = reqH / (outWidth / sampleD);
                                double max;
                                // FILL takes the larger scale so the image covers the target, FIT
                                // the smaller so it fits: 0.667 for FILL and 1.0 for FIT in the
                                // example.
                                switch (scale) {
                                    case FILL:
                                        max = Math.max(scaleW, scaleH);
                                        break;
                                    case FIT:
                                        max = Math.min(scaleW, scaleH);
                                        break;
                                    default:
                                        throw new androidx.fragment.app.a0_2(12, 0);
                                }
                                // allowInexactSize caps the scale at 1.0, so an image is never
                                // enlarged beyond its sampled size.
                                if (reqOptions.allowInexactSize && max > 1.0) {
                                    max = 1.0;
                                }
                                // BitmapFactory scales by inTargetDensity divided by inDensity;
                                // pinning one side at Integer.MAX_VALUE keeps the ratio as exact
                                // as an int allows. In the FILL example inDensity is MAX_VALUE and
                                // inTargetDensity is about two thirds of it, while FIT's 1.0
                                // leaves inScaled false.
                                if (options.inScaled = !(max == 1.0)) {
                                    // Upscaling puts MAX_VALUE in the target density, since a
                                    // value above MAX_VALUE could not be stored.
                                    if (max > 1.0) {
                                        options.inDensity = text.MarkdownFormatter.roundToInt(Integer.MAX_VALUE / max);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = text.MarkdownFormatter.roundToInt(Integer.MAX_VALUE * max);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    // Full decode reads the buffer itself; whether it succeeds or throws, the
                    // buffer is closed exactly once, with the thrown error attached on failure.
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(buffer.inputStream(), null, options);
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            core.BeaconHelper.closeFinally(buffer, thrown);
                        }
                    }
                    core.BeaconHelper.closeFinally(buffer, null);
                    // A failure stored by the capturing wrapper wins over a null result, so a read
                    // error is reported instead of the generic null-bitmap message.
                    Exception exception4 = (Exception) capturing.exception;
                    if (exception4 != null) {
                        throw exception4;
                    }
                    if (bitmap == null) {
                        String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // Stamps the display density on the bitmap so its size in the drawable is not
                    // rescaled again.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    // Applies the EXIF orientation by drawing into a new bitmap, done only when a
                    // flip or a nonzero rotation was found.
                    if (flip || (degrees > 0 ? 1 : 0) != 0) {
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2.0F;
                        float centerY = bitmap.getHeight() / 2.0F;
                        // Mirroring happens before rotation, both about the center, matching the
                        // order the EXIF flip-and-rotate orientations describe.
                        if (flip) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if ((degrees > 0 ? 1 : 0) != 0) {
                            matrix.postRotate(degrees, centerX, centerY);
                        }
                        // Mapping the full bitmap rectangle through the matrix gives the bounds
                        // after rotation, which can lie partly at negative coordinates.
                        float rectWidth = bitmap.getWidth();
                        float rectHeight = bitmap.getHeight();
                        RectF rect = new RectF(0.0F, 0.0F, rectWidth, rectHeight);
                        matrix.mapRect(rect);
                        float left = rect.left;
                        // Shifts the result back so its top-left corner is at the origin; without
                        // this a quarter turn about the center would draw partly outside the new
                        // bitmap.
                        if ((left == 0.0F ? 1 : 0) == 0 || (rect.top == 0.0F ? 1 : 0) == 0) {
                            matrix.postTranslate(-left, -rect.top);
                        }
                        Bitmap rotated;
                        // A quarter turn swaps the sides, so the target bitmap is height by width;
                        // a source without a config gets ARGB_8888.
                        if ((exifDegrees != 90 && exifDegrees != 270 ? 0 : 1) != 0) {
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            Bitmap.Config srcConfig = bitmap.getConfig();
                            rotated = Bitmap.createBitmap(height, width,
                                    srcConfig == null ? Bitmap.Config.ARGB_8888 : srcConfig);
                            qd.r_2.checkNotNullExpressionValue(rotated, "createBitmap(width, height, config)");
                        } else {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap.Config srcConfig = bitmap.getConfig();
                            rotated = Bitmap.createBitmap(width, height,
                                    srcConfig == null ? Bitmap.Config.ARGB_8888 : srcConfig);
                            qd.r_2.checkNotNullExpressionValue(rotated, "createBitmap(width, height, config)");
                        }
                        // Draws with the shared BitmapTransforms paint, then recycles the source
                        // because only the rotated copy is kept.
                        new Canvas(rotated).drawBitmap(bitmap, matrix, decode.BitmapTransforms.paint);
                        bitmap.recycle();
                        bitmap = rotated;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // Reports the image as sampled when it was subsampled or density-scaled, from
                    // the options used for the final decode.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new h3.g_2(drawable, sampled);
                }
                default: {
                    // GIF path: the stream is decoded whole into a Movie, checked, and wrapped in
                    // an animated drawable with a config chosen from the request.
                    decode.GifDecodeRequest request = (decode.GifDecodeRequest) payload;
                    boolean useBuffer = request.wrapSource;
                    decode.DecodeSource source = request.source;
                    streams.ByteSource stream;
                    // wrapSource routes the raw source through WrappingSource before buffering;
                    // otherwise the source's own stream is used as is.
                    if (useBuffer) {
                        Object unused = decode.WrappingSource.defaultState;
                        streams.RawSource rawSource = (streams.RawSource) source.openSource();
                        stream = qd.r_2.buffer(new decode.WrappingSource(rawSource));
                    } else {
                        stream = source.openSource();
                    }
                    Closeable closeable = (Closeable) stream;
                    Movie movie;
                    try {
                        // Movie.decodeStream reads the whole stream; the stream is closed with the
                        // error attached if decoding throws, and closed plainly afterwards.
                        movie = Movie.decodeStream(((streams.ByteSource) closeable).inputStream());
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            core.BeaconHelper.closeFinally(closeable, thrown);
                        }
                    }
                    core.BeaconHelper.closeFinally(closeable, null);
                    // A null movie or one with zero width or height is treated as a decode
                    // failure.
                    if ((movie != null && movie.width() > 0 && movie.height() > 0 ? 1 : 0) == 0) {
                        String message = "Failed to decode GIF.".toString();
                        throw new IllegalStateException(message);
                    }
                    boolean opaque = movie.isOpaque();
                    imageoptions.RequestOptions2 reqOptions = request.options;
                    Bitmap.Config config;
                    // An opaque GIF may use RGB_565 when allowed; otherwise a hardware config on
                    // API 26 and above becomes ARGB_8888 and any other requested config passes
                    // through, null included.
                    if (opaque && reqOptions.allowRgb565) {
                        config = Bitmap.Config.RGB_565;
                    } else {
                        Bitmap.Config hwConfig = reqOptions.config;
                        config = (Build.VERSION.SDK_INT >= 26 && hwConfig == Bitmap.Config.HARDWARE ? 1 : 0) != 0
                                ? Bitmap.Config.ARGB_8888 : reqOptions.config;
                    }
                    Scale scale = reqOptions.scale;
                    gif.AnimatedMovieDrawable drawable = new gif.AnimatedMovieDrawable(movie, config, scale);
                    // The four parameter lookups are each passed to com.applovin.impl.sdk.c.f_2.q,
                    // while the drawable below gets fixed values: repeat count -1, no animated
                    // transformation, opacity UNCHANGED and no transformation applied.
                    com.applovin.impl.sdk.c.f_2.q(reqOptions.parameters.entries.get("coil#repeat_count"));
                    drawable.repeatCount = -1;
                    com.applovin.impl.sdk.c.f_2.q(reqOptions.parameters.entries.get("coil#animation_start_callback"));
                    com.applovin.impl.sdk.c.f_2.q(reqOptions.parameters.entries.get("coil#animation_end_callback"));
                    com.applovin.impl.sdk.c.f_2.q(reqOptions.parameters.entries.get("coil#animated_transformation"));
                    drawable.animatedTransformation = null;
                    drawable.pixelOpacity = PixelOpacity.UNCHANGED;
                    drawable.transformationApplied = false;
                    // Invalidates so the drawable redraws with the settings just assigned.
                    drawable.invalidateSelf();
                    // GIF results are never reported as sampled.
                    return new h3.g_2(drawable, false);
                }
            }
        } catch (Throwable t) {
            // Passes any throwable on unchanged, including checked ones, despite Function0's
            // signature.
            throw rethrow(t);
        }
    }

    /**
     * Shared body for kinds 25 and 26: converts a Java retention or target annotation argument
     * into a single-entry map of Kotlin annotation arguments, or the empty map when the argument
     * cannot be mapped.
     */
    public final Map d() {
        // Empty-map fallback returned when no value is produced, so callers never get null.
        Map empty = kotlin.collections.c0_2.c;
        int kind = this.c;
        Map map = null;
        Object payload = this.d;
        switch (kind) {
            // Retention: only an enum argument counts; its entry name is looked up in
            // retentionsByName, and an unknown name yields the empty map.
            case 25: {
                Map argsMap = mapping.AnnotationTargetMapper.targetsByName;
                javamodel.AnnotationArgument value = ((mapping.RetentionAnnotation) payload).argument;
                javamodel.EnumArgument kValue;
                if (value instanceof javamodel.EnumArgument) {
                    kValue = (javamodel.EnumArgument) value;
                } else {
                    kValue = null;
                }
                KotlinRetention retention;
                kotlin.reflect.jvm.internal.impl.resolve.constants.h_2 constantValue;
                // The matched KotlinRetention becomes an enum constant naming the retention
                // annotation's class and the entry with the same name as that KotlinRetention.
                if (kValue != null
                        && (retention = (KotlinRetention) mapping.AnnotationTargetMapper.retentionsByName.get(kotlin.reflect.jvm.internal.impl.name.h_2.e(((runtimemodel.ReflectEnumArgument) kValue).value
                        .name()).b())) != null) {
                    constantValue = new kotlin.reflect.jvm.internal.impl.resolve.constants.h_2(kotlin.reflect.jvm.internal.impl.name.b_2.l(names.BuiltinFqNames.retentionAnnotation),
                            kotlin.reflect.jvm.internal.impl.name.h_2.e(retention.name()));
                } else {
                    constantValue = null;
                }
                if (constantValue != null) {
                    kotlin.reflect.jvm.internal.impl.name.h_2 annotationName = mapping.AnnotationArgumentNames.retentionValueName;
                    // The single entry is keyed by the retention value argument name.
                    map = ja.AppUtils.singletonMapOf(new common.KeyValuePair(annotationName, constantValue));
                }
                return map != null ? map : empty;
            }
            // Target: an array argument maps all its elements, a lone enum argument is wrapped in
            // a one-element list first, and anything else yields the empty map.
            default: {
                javamodel.AnnotationArgument value = ((mapping.TargetAnnotation) payload).argument;
                kotlin.reflect.jvm.internal.impl.resolve.constants.b_2 arrayValue;
                if (value instanceof javamodel.ArrayArgument) {
                    Map argsMap = mapping.AnnotationTargetMapper.targetsByName;
                    arrayValue = mapping.AnnotationTargetMapper.mapTargets(((runtimemodel.ReflectArrayArgument) (javamodel.ArrayArgument) value).getElements());
                } else if (value instanceof javamodel.EnumArgument) {
                    Map argsMap = mapping.AnnotationTargetMapper.targetsByName;
                    arrayValue = mapping.AnnotationTargetMapper.mapTargets(kotlin.collections.o_2.listOf(value));
                } else {
                    arrayValue = null;
                }
                if (arrayValue != null) {
                    kotlin.reflect.jvm.internal.impl.name.h_2 name = mapping.AnnotationArgumentNames.allowedTargetsName;
                    // The single entry is keyed by the allowed-targets argument name.
                    map = ja.AppUtils.singletonMapOf(new common.KeyValuePair(name, arrayValue));
                }
                return map != null ? map : empty;
            }
        }
    }

    /**
     * Shared body for kinds 20 and 22, each returning a member scope.
     */
    public final members.DeclarationScope f() {
        int kind = this.c;
        Object payload = this.d;
        switch (kind) {
            // Kind 20 reads the scope holder stored under scopeCapability in the payload and
            // returns its member scope.
            case 20:
                return ((scopes.ScopeHolder) ((km.a0_2) payload).getCapability(names.ModuleCapabilities.scopeCapability)).memberScope;
            // Kind 22 calls the provider's scopeFactory with its key each time, so nothing is
            // cached here.
            default: {
                descriptors.ScopeProvider provider = (descriptors.ScopeProvider) payload;
                return (members.DeclarationScope) provider.scopeFactory.invoke(provider.key);
            }
        }
    }

    /**
     * Entry point of the callback: each kind either computes its result inline or calls a helper
     * that switches on the same kind; bodies that return nothing give Unit.
     */
    @Override
    public final Object invoke() {
        // Any throwable, including checked exceptions from reflective field access in kind 28,
        // goes to rethrow unchanged.
        try {
            int kind = this.c;
            boolean truth = true;
            int hash = 0;
            Object payload = this.d;
            switch (kind) {
                // Kinds 0 and 4 run side effects in invoke_2 and return Unit.
                case 0:
                    invoke_2();
                    return Unit.INSTANCE;
                case 1:
                    // Kind 1 passes the payload to getSavedStateHandlesViewModel and returns the
                    // result.
                    return ja.AppUtils.getSavedStateHandlesViewModel((q1_2) payload);
                case 2:
                    return androidx.room.q0_2._access$createNewStatement((androidx.room.q0_2) payload);
                case 3: {
                    storage.OpenHelperConfig config;
                    SQLiteOpenHelper helper;
                    // On API 23 and above, a named database with useNoBackupDirectory is placed in
                    // the no-backup files directory by absolute path, which Android leaves out of
                    // automatic backups; otherwise the name is passed unchanged.
                    if (Build.VERSION.SDK_INT >= 23 && (config = (storage.OpenHelperConfig) payload).name != null && config.useNoBackupDirectory) {
                        Context context = config.context;
                        qd.r_2.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        qd.r_2.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                        String dbName = config.name;
                        File file = new File(noBackupFilesDir, dbName);
                        Context contextTwo = config.context;
                        String absolutePath = file.getAbsolutePath();
                        holders.IdGeneratorHolder idGenerator = new holders.IdGeneratorHolder((Object) null, 14);
                        db.OpenCallback callback = config.callback;
                        boolean flag = config.allowDataLoss;
                        helper = new storage.OpenHelper(contextTwo, absolutePath, idGenerator, callback, flag);
                    } else {
                        // Fallback for older API levels, a null name, or the flag turned off.
                        storage.OpenHelperConfig config2 = (storage.OpenHelperConfig) payload;
                        Context context = config2.context;
                        String dbName = config2.name;
                        holders.IdGeneratorHolder idGenerator = new holders.IdGeneratorHolder((Object) null, 14);
                        db.OpenCallback callback = config2.callback;
                        boolean flag = config2.allowDataLoss;
                        helper = new storage.OpenHelper(context, dbName, idGenerator, callback, flag);
                    }
                    // Write-ahead logging is set from the config on both paths before the helper
                    // is returned.
                    helper.setWriteAheadLoggingEnabled(((storage.OpenHelperConfig) payload).writeAheadLoggingEnabled);
                    return helper;
                }
                case 4:
                    invoke_2();
                    return Unit.INSTANCE;
                // Kinds 5 and 6 both decode through c, whose label 5 picks the bitmap path and
                // default the GIF path.
                case 5:
                    return c();
                case 6:
                    return c();
                // Kinds 8 and 11 run a and return Unit.
                case 8:
                    a();
                    return Unit.INSTANCE;
                // Builds a2_2 from two flags, both forced false when chat is disabled.
                case 9: {
                    ChatReducer reducer = (ChatReducer) payload;
                    boolean isEnabled = ((beaconconfig.BeaconCore) reducer.m).isChatEnabled();
                    app.beacon.SdkSettings settings = reducer.m;
                    // Email transcripts need both chat enabled and the messaging chat setting
                    // turned on.
                    boolean emailTranscript = isEnabled && ((beaconconfig.BeaconCore) settings).getBeacon().getMessaging().getChat().getEmailTranscriptEnabled();
                    // Previous messages need chat enabled and the enablePreviousMessages
                    // preference.
                    boolean previousMessages = !isEnabled || !((beaconconfig.BeaconCore) settings).getPreferences().getEnablePreviousMessages() ? false : truth;
                    return new a2_2(emailTranscript, previousMessages);
                }
                // Returns true only when the payload's view context is an Activity that
                // ActivityUtils.isAlive accepts; any other context gives false.
                case 10: {
                    Context context = ((com.melvinia.beacon.internal.presentation.ui.chat.d0_2) payload).a.getContext();
                    Activity activity;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    return activity == null || !ui.ActivityUtils.isAlive(activity) ? false : truth;
                }
                case 11:
                    a();
                    return Unit.INSTANCE;
                // Kind 12 iterates the payload as an object array; kind 13 reaches the default
                // label of the same inner switch and iterates it as an Iterable.
                case 12: {
                    Iterator iterator;
                    switch (kind) {
                        case 12:
                            iterator = runtime.ViewUtils.arrayIterator((Object[]) payload);
                            break;
                        default:
                            iterator = ((Iterable) payload).iterator();
                            break;
                    }
                    return iterator;
                }
                case 13: {
                    Iterator iterator;
                    switch (kind) {
                        case 12:
                            iterator = runtime.ViewUtils.arrayIterator((Object[]) payload);
                            break;
                        default:
                            iterator = ((Iterable) payload).iterator();
                            break;
                    }
                    return iterator;
                }
                // Kinds 14 to 17 wrap the payload: 14 passes its descriptor to
                // ActionViewHolder.from, and 15 to 17 build the getter matching the property's
                // arity.
                case 14:
                    return ActionViewHolder.from(((reflection.DescriptorOwner) payload).getDescriptor());
                case 15:
                    return new reflection.Property0Getter((reflection.Property0) payload);
                case 16:
                    return new reflection.Property1Getter((reflection.Property1) payload);
                case 17:
                    return new reflection.Property2Getter((reflection.Property2) payload);
                // Wraps each upper bound of the type parameter's descriptor in fm.o1_2 with a null
                // second argument, keeping the bounds' order.
                case 18: {
                    List upperBounds = ((reflection.TypeParameterRef) payload).descriptor.getUpperBounds();
                    qd.r_2.checkNotNullExpressionValue(upperBounds, "descriptor.upperBounds");
                    Iterable iterable = (Iterable) upperBounds;
                    // Presizes the list with the iterable's size, or 10 when it is not a
                    // collection.
                    int collectionSizeOrDefault = kotlin.collections.q_2.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(collectionSizeOrDefault);
                    for (kotlin.reflect.jvm.internal.impl.types.c0_2 upperBound : (Iterable<kotlin.reflect.jvm.internal.impl.types.c0_2>) iterable) {
                        list.add(new fm.o1_2(upperBound, null));
                    }
                    return list;
                }
                case 19:
                    // Annotation-style hash: sum of (127 * key hash) xor value hash.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) payload).entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Multiplication binds tighter than xor, so each term is valueHash ^
                        // (keyHash * 127), and arrays hash by contents. Example: key x with value
                        // int[]{1} gives 32 ^ 15240 = 15272. An empty map gives 0.
                        hash += (value instanceof boolean[] ? Arrays.hashCode((boolean[]) value)
                                : value instanceof char[] ? Arrays.hashCode((char[]) value)
                                : value instanceof byte[] ? Arrays.hashCode((byte[]) value)
                                : value instanceof short[] ? Arrays.hashCode((short[]) value)
                                : value instanceof int[] ? Arrays.hashCode((int[]) value)
                                : value instanceof float[] ? Arrays.hashCode((float[]) value)
                                : value instanceof long[] ? Arrays.hashCode((long[]) value)
                                : value instanceof double[] ? Arrays.hashCode((double[]) value)
                                : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode())
                                ^ key.hashCode() * 127;
                    }
                    return hash;
                case 20:
                    return f();
                // One-shot initializer: the stored Function0 runs once and is cleared, so a second
                // call on the same payload throws the AssertionError.
                case 21: {
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.i_2 builtIns = (kotlin.reflect.jvm.internal.impl.builtins.jvm.i_2) payload;
                    Function0 initializer = builtIns.f;
                    if (initializer == null) {
                        throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                    }
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2 result = (kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2) initializer.invoke();
                    builtIns.f = null;
                    return result;
                }
                case 22:
                    return f();
                case 23: {
                    annotations.LazyAnnotationDescriptor descriptor = (annotations.LazyAnnotationDescriptor) payload;
                    return descriptor.storage.resolveClass(descriptor.fqName).getDefaultType();
                }
                // Describes the settings as strings: the global level first, then under-migration
                // with its level when present, then one @name:level entry per map entry.
                case 24: {
                    kotlin.reflect.jvm.internal.impl.load.java.a0_2 info = (kotlin.reflect.jvm.internal.impl.load.java.a0_2) payload;
                    List list = kotlin.collections.o_2.createListBuilder();
                    list.add(info.a.b());
                    ReportLevel migrationLevel = info.b;
                    if (migrationLevel != null) {
                        list.add("under-migration:" + migrationLevel.b());
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) info.c.entrySet()) {
                        list.add("@" + entry.getKey() + ":" + ((ReportLevel) entry.getValue()).b());
                    }
                    // The built list is returned as a String array in insertion order.
                    return (String[]) ((Collection) kotlin.collections.o_2.build(list)).toArray(new String[0]);
                }
                case 25:
                    return d();
                case 26:
                    return d();
                // Creates a package scope for every part in the fragment's parts storage, leaving
                // out parts for which the deserializer returns null, and returns them as an array.
                case 27: {
                    packages.PackageScopeFactory data = (packages.PackageScopeFactory) payload;
                    Iterable iterable = (Iterable) ((Map) com.google.firebase.crashlytics.internal.common.e_2.N(data.fragment.partsStorage,
                            packages.PackageFragment.properties[0])).values();
                    ArrayList list = new ArrayList<>();
                    for (kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2 descriptor : (Iterable<kotlin.reflect.jvm.internal.impl.load.kotlin.d0_2>) iterable) {
                        deserialized.PackagePartScope member = ((resolution.ResolutionComponents) data.context.components).deserializer.createPackageScope(data.fragment, descriptor);
                        if (member != null) {
                            list.add(member);
                        }
                    }
                    return (members.DeclarationScope[]) com.google.firebase.crashlytics.internal.common.e_2.Y(list)
                            .toArray(new members.DeclarationScope[0]);
                }
                case 28: {
                    // Copies the renderer options field by field, then locks the copy.
                    kotlin.reflect.jvm.internal.impl.renderer.m_2 renderer = (kotlin.reflect.jvm.internal.impl.renderer.m_2) payload;
                    renderer.getClass();
                    kotlin.reflect.jvm.internal.impl.renderer.s_2 rendererOptions = renderer.a;
                    rendererOptions.getClass();
                    kotlin.reflect.jvm.internal.impl.renderer.s_2 copy = new kotlin.reflect.jvm.internal.impl.renderer.s_2();
                    // Reflection over every declared field of the options class; copying works
                    // field by field, so options added to that class are picked up without changes
                    // here.
                    Field[] declaredFields = kotlin.reflect.jvm.internal.impl.renderer.s_2.class.getDeclaredFields();
                    qd.r_2.checkNotNullExpressionValue(declaredFields, "this::class.java.declaredFields");
                    for (Field field : declaredFields) {
                        // Modifier bit 8 is STATIC, so only instance fields are copied.
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object fieldValue = field.get(rendererOptions);
                            kotlin.reflect.jvm.internal.impl.renderer.q_2 option;
                            // Only fields holding a q_2 option are copied; other instance fields
                            // keep the defaults the new copy was constructed with.
                            if (fieldValue instanceof kotlin.reflect.jvm.internal.impl.renderer.q_2) {
                                option = (kotlin.reflect.jvm.internal.impl.renderer.q_2) fieldValue;
                            } else {
                                option = null;
                            }
                            if (option != null) {
                                String fieldName = field.getName();
                                qd.r_2.checkNotNullExpressionValue(fieldName, "field.name");
                                textutil.StringSearch.startsWith(fieldName, "is", false);
                                core.ClassHandle kClass = runtime.ClassLookup.forClass(kotlin.reflect.jvm.internal.impl.renderer.s_2.class);
                                field.getName();
                                StringBuilder builder = new StringBuilder("get");
                                String property = field.getName();
                                qd.r_2.checkNotNullExpressionValue(property, "field.name");
                                if ((property.length() > 0 ? 1 : 0) != 0) {
                                    char first = Character.toUpperCase(property.charAt(0));
                                    String rest = property.substring(1);
                                    qd.r_2.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                                    property = first + rest;
                                }
                                builder.append(property);
                                ((runtime.JavaClassHandle) kClass).resolveName();
                                boolean isKClass = kClass instanceof core.ClassHandle;
                                Object value = option.a;
                                // Each copied option gets a new q_2 holding the same value but
                                // bound to the copy, so the copy's settings can change without
                                // touching the original.
                                field.set(copy, new kotlin.reflect.jvm.internal.impl.renderer.q_2(value, copy));
                            }
                        }
                    }
                    // The copy's o() value and the excluded type and parameter annotation names go
                    // through n0_2.t0, and the result is handed to the copy's p.
                    copy.p(kotlin.collections.n0_2.t0(copy.o(),
                            (Iterable) kotlin.collections.p_2.listOf(new kotlin.reflect.jvm.internal.impl.name.c_2[]{names.BuiltinFqNames.excludedTypeAnnotation,
                            names.BuiltinFqNames.excludedParameterAnnotation})));
                    Unit unit = Unit.INSTANCE;
                    // Setting a happens only after all options are copied and adjusted, then a new
                    // renderer is built on the copy while the payload's renderer is left
                    // unchanged.
                    copy.a = true;
                    return new kotlin.reflect.jvm.internal.impl.renderer.m_2(copy);
                }
                // Kind 7 and kinds 29 and above return the payload's type.
                default: {
                    kotlin.reflect.jvm.internal.impl.types.c0_2 type = ((kotlin.reflect.jvm.internal.impl.types.g1_2) payload)
                            .getType();
                    qd.r_2.checkNotNullExpressionValue(type, "this@createCapturedIfNeeded.type");
                    return type;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Side-effect bodies with no result; invoke calls this for kinds 0 and 4.
     */
    public final void invoke_2() {
        int kind = this.c;
        Object payload = this.d;
        switch (kind) {
            // Kind 0 clears field m of the payload.
            case 0:
                ((j_2) payload).m = null;
                return;
            // Logs the screen-closed event when an analytics tracker instance exists, then hands a
            // DispatchCallable for the fragment to AdHelper.showInterOrRunCallback.
            case 4: {
                metrics.Analytics analytics = tracking.AnalyticsTracker.companion;
                tracking.AnalyticsTracker tracker = metrics.Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_fenteno_screen_closed", null);
                }
                ads.AdHelper adHelper = ads.AdHelper.INSTANCE;
                app.fenteno.FentenoDialogFragment fragment = (app.fenteno.FentenoDialogFragment) payload;
                ads.AdHelper.showInterOrRunCallback(new app.support.DispatchCallable(fragment, 1), true, "fenteno_closed");
                return;
            }
            // Reports a user id that loaded as null, both to the debug log and as an analytics
            // event on the payload tracker.
            default: {
                Log.d(tracking.AnalyticsTracker.companion.getLogTag(), "Appmetrica user id onLoaded: id is null");
                ((tracking.AnalyticsTracker) payload).logEvent("event_app_appmetrica_user_id_loaded_but_null", null);
                return;
            }
        }
    }

    /**
     * Pairs a payload with the kind that says how to cast and use it; nothing checks the pair
     * until the callback runs.
     */
    public h_2(Object target, int kind) {
        super(0);
        c = kind;
        d = target;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type is erased, so the original throwable leaves as
        // is and the declared RuntimeException return never happens.
        throw (T) thrown;
    }
}
