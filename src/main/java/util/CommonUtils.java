/*
 * Collects static helpers used across the app. They cover blocking on a task until it settles,
 * argument and state checks that throw the standard exceptions, and narrowing a long with a range
 * check or saturation. They also cover drawable tinting across Android versions, a FLAC seek-table
 * reader, a Kotlin descriptor test, colon joins and log-tag helpers. Shared executors and runners
 * are created once as static fields when the class loads. The static methods keep no state between
 * calls.
 */
package util;

import viewhooks.ViewAttachListener;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.s_2;

import com.applovin.impl.sdk.c.f_2;
import com.bumptech.glide.manager.t_2;



import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;



import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

import host.ActionRecordHost;

import executor.TaskExecutor;

import kotlin.jvm.internal.Intrinsics;

import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.ListenerCall;
import tasks.TaskRunners;
import tasks.TaskCompletion;

import runners.ThreadRunner;




/**
 * The static helpers are called on the class itself. Subclasses inherit only the empty view-attach
 * callbacks.
 */
public abstract class CommonUtils implements ViewAttachListener {
   public static boolean initialized;
   /**
    * Created once at class load and shared by every caller that reads these fields.
    */
   public static final TaskExecutor taskExecutor = new TaskExecutor(0);
   public static final ThreadRunner mainThreadRunner = new ThreadRunner(0);
   public static final ThreadRunner backgroundRunner = new ThreadRunner(2);

   /**
    * Returns at once when task.d, read while holding task.e's lock, is already true. Otherwise it
    * waits for a TaskCompletion. Either way the outcome comes from task.n(): true returns
    * task.i(), and false throws ExecutionException wrapping task.g(). The wait has no timeout and
    * throws InterruptedException if the waiting thread is interrupted.
    */
   public static Object await(s_2 task) throws InterruptedException, ExecutionException {
      if (task == null) {
         throw new NullPointerException("Task must not be null");
      }
      boolean complete;
      synchronized(task.e) {
         complete = task.d;
      }
      if (complete) {
         if (!task.n()) {
            throw new ExecutionException(task.g());
         } else {
            return task.i();
         }
      }

      // One TaskCompletion is registered twice on the immediate runner, once as the success
      // listener and once as the failure listener, and task.r() follows each registration.
      // Whichever listener fires releases the latch, and the outcome is then read as in the fast
      // path.
      TaskCompletion taskCompletion = new TaskCompletion(0);
      ActionRecordHost executor = TaskRunners.immediate;
      ((t_2)task.f).b0(new ListenerCall((Executor) executor, (SuccessListener)taskCompletion));
      task.r();
      ((t_2)task.f).b0(new ListenerCall((Executor) executor, (FailureListener)taskCompletion));
      task.r();
      taskCompletion.latch.await();
      if (!task.n()) {
         throw new ExecutionException(task.g());
      } else {
         return task.i();
      }
   }

   /**
    * Narrows a long and rejects any value the cast changes. For example, 2147483648L casts to
    * -2147483648, which differs, so checkArgument throws IllegalArgumentException with the message
    * Out of range: 2147483648.
    */
   public static int toIntChecked(long value) {
      int result = (int)value;
      boolean inRange;
      if (result == value) {
         inRange = true;
      } else {
         inRange = false;
      }

      Preconditions.checkArgument(inRange, "Out of range: %s", value);
      return result;
   }

   /**
    * Clamps value into the range from min to 1073741823 (2^30 - 1). clamp(5, 10) returns 10, and
    * clamp(2000000000, 0) returns 1073741823. A min above 1073741823 throws before any clamping.
    */
   public static int clamp(int value, int min) {
      boolean valid;
      if (min <= 1073741823) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         return Math.min(Math.max(value, min), 1073741823);
      } else {
         throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(1073741823)));
      }
   }

   /**
    * A null drawable returns null. With a tint list, the drawable is wrapped and mutated so the
    * tint does not reach drawables sharing its state. The wrapper, not the argument, is returned,
    * and the mode is set only when non-null. Without a tint list, the drawable is mutated in place
    * only below API 23 and returned as is.
    */
   public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
      boolean forceMutate;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         forceMutate = true;
      } else {
         forceMutate = false;
      }

      if (drawable == null) {
         drawable = null;
      } else if (colorStateList != null) {
         drawable = DrawableCompat.wrap(drawable).mutate();
         DrawableCompat.setTintList(drawable, colorStateList);
         if (mode != null) {
            DrawableCompat.setTintMode(drawable, mode);
         }
      } else if (forceMutate) {
         drawable.mutate();
      }

      return drawable;
   }

   /**
    * The short name must be in SPECIAL_SHORT_NAMES first. A member with no value parameters whose
    * fully qualified name is in SPECIAL_FQ_NAMES then qualifies directly. Otherwise only built-in
    * members are examined further, through what they override, and a built-in that overrides
    * nothing returns false.
    */
   public static boolean isSpecialBuiltinProperty(CallableMemberDescriptor callableMemberDescriptor) {
      Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
      if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(callableMemberDescriptor.getName())) {
         return false;
      }

      if (CollectionsKt.contains((Iterable) BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES(), DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor))
            && callableMemberDescriptor.getValueParameters().isEmpty()) {
         return true;
      }

      if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
         return false;
      }

      Collection overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors();
      Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
      if (overriddenDescriptors.isEmpty()) {
         return false;
      }

      // True when any overridden descriptor qualifies
      for (Object overridden : (Iterable) overriddenDescriptors) {
         CallableMemberDescriptor descriptor = (CallableMemberDescriptor) overridden;
         Intrinsics.checkNotNullExpressionValue(descriptor, "it");
         if (isSpecialBuiltinProperty(descriptor)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Expects data at the block header: one byte is skipped, then a 24-bit length gives the body
    * size, and end marks where the block stops. Each entry is an 8-byte point, an 8-byte offset
    * and 2 skipped bytes. Bytes left over when length is not a multiple of 18 are passed over by
    * the final skip. For length 40, count is 2 and the last 4 bytes are skipped.
    */
   public static FlacStreamMetadata.SeekTable readSeekPoints(ParsableByteArray data) {
      data.skipBytes(1);
      int length = data.readUnsignedInt24();
      long end = (long) data.getPosition() + length;
      // Each entry takes 18 bytes; a leading value of -1 ends the list early
      int count = length / 18;
      long[] points = new long[count];
      long[] offsets = new long[count];
      for (int index = 0; index < count; index++) {
         long point = data.readLong();
         // Both arrays are cut to index, so a -1 in the second entry keeps one point. The skip
         // after the loop then moves to end from wherever parsing stopped.
         if (point == -1L) {
            points = Arrays.copyOf(points, index);
            offsets = Arrays.copyOf(offsets, index);
            break;
         }
         points[index] = point;
         offsets[index] = data.readLong();
         data.skipBytes(2);
      }
      data.skipBytes((int) (end - data.getPosition()));
      return new FlacStreamMetadata.SeekTable(points, offsets);
   }

   /**
    * Color 0 clears the tint instead of applying it. On API 21 exactly, an SRC_IN color filter is
    * used. On every other version, DrawableCompat tinting is used, and 0 resets the tint list to
    * null.
    */
   public static void setTintColor(Drawable drawable, int color) {
      boolean hasColor;
      if (color != 0) {
         hasColor = true;
      } else {
         hasColor = false;
      }

      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
         if (hasColor) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         } else {
            drawable.setColorFilter(null);
         }
      } else if (hasColor) {
         DrawableCompat.setTint(drawable, color);
      } else {
         DrawableCompat.setTintList(drawable, null);
      }
   }

   /**
    * For an a_2 instance, it copies the range from index d up to e of its array c. Any other
    * collection is converted element by element, so each element must be a non-null Number. A Long
    * outside int range is truncated by intValue, so 4294967297 becomes 1.
    */
   public static int[] toIntArray(Collection collection) {
      if (collection instanceof com.google.common.primitives.a_2) {
         com.google.common.primitives.a_2 arrayList = (com.google.common.primitives.a_2) collection;
         int start = arrayList.d;
         int end = arrayList.e;
         return Arrays.copyOfRange(arrayList.c, start, end);
      }

      Object[] values = collection.toArray();
      int length = values.length;
      int[] result = new int[length];
      for (int index = 0; index < length; index++) {
         Object value = values[index];
         result[index] = ((Number) value).intValue();
      }

      return result;
   }

   /**
    * The builder capacity counts first, one colon and second, with String.valueOf giving 4 for a
    * null second. first must not be null, since its length is read directly.
    */
   public static String joinWithColon(String first, String second) {
      int length = String.valueOf(second).length();
      return android.support.v4.media.session.a_2.m(new StringBuilder(first.length() + 1 + length), first, ":", second);
   }

   /**
    * The capacity covers three parts and two colons. The third part is appended after the f_2.x
    * call, and a null third is appended as the text null.
    */
   public static String joinWithColons(String first, String second, String third) {
      int length = String.valueOf(second).length();
      int length2 = String.valueOf(third).length();
      StringBuilder builder = new StringBuilder(first.length() + 2 + length + length2);
      f_2.x(builder, first, ":", second, ":");
      return builder.append(third).toString();
   }

   /**
    * These checks throw the standard exception with no message. The variants below pass the
    * message as given, or the String.format result.
    */
   public static void checkArgument(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   public static void checkArgumentWithMessage(boolean expression, String message) {
      if (!expression) {
         // String.valueOf turns a null message into the text null instead of failing.
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   /**
    * The format runs only on failure, so a passing check does no string work.
    */
   public static void checkArgumentFormatted(boolean expression, String format, Object... args) {
      if (!expression) {
         throw new IllegalArgumentException(String.format(format, args));
      }
   }

   /**
    * Valid indexes run from 0 to size - 1, so with size 0 every index fails.
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException();
      }
   }

   public static void checkNotNull(Object reference, String message) {
      if (reference == null) {
         throw new NullPointerException(message);
      }
   }

   public static void checkState(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }

   public static void checkStateNotNull(Object reference) {
      if (reference == null) {
         throw new IllegalStateException();
      }
   }

   public static void checkStateNotNullWithMessage(Object reference, String message) {
      if (reference == null) {
         throw new IllegalStateException(String.valueOf(message));
      }
   }

   /**
    * Clamps rather than throws: 3000000000L gives 2147483647, and -3000000000L gives -2147483648.
    * In-range values return their exact int.
    */
   public static int saturatedToInt(long value) {
      if (value > 2147483647L) {
         value = 2147483647L;
      } else {
         if (value >= -2147483648L) {
            return (int)value;
         }

         value = -2147483648L;
      }

      return (int)value;
   }

   /** The log tag of a transport runtime class: "TRuntime." and its name, cut to the 23 characters a tag may have. */
   public static String logTag(String tag) {
      String prefixed = "TRuntime." + tag;
      // A 16-character tag such as ABCDEFGHIJKLMNOP makes a 25-character string, which is cut to
      // TRuntime.ABCDEFGHIJKLMN.
      return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
   }

   /**
    * The ERROR check and the log call use the same shortened tag. Nothing is written unless
    * Log.isLoggable allows that level.
    */
   public static void logError(String tag, String message, Throwable error) {
      String logTag = logTag(tag);
      if (Log.isLoggable(logTag, Log.ERROR)) {
         Log.e(logTag, message, error);
      }
   }

   /**
    * The parameters come in the order argument, tag, format. The format is applied, with argument
    * as its only value, just when DEBUG is loggable for the shortened tag.
    */
   public static void logDebug(Object argument, String tag, String format) {
      String logTag = logTag(tag);
      if (Log.isLoggable(logTag, Log.DEBUG)) {
         Log.d(logTag, String.format(format, argument));
      }
   }

   /** The message shown for a sign-in error code. */
   public static String friendlyErrorMessage(int code) {
      // Code 7 yields Sign-in failed (error 7).
      return "Sign-in failed (error " + code + ")";
   }

   /**
    * Both attach callbacks are empty, so subclasses get no behaviour from them unless they
    * override them.
    */
   @Override
   public void onViewAttached(View view) {

   }

   @Override
   public void onDetached() {

   }
}
