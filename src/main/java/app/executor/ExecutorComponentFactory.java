/*
 * Supplies coroutine dispatchers to a Firebase component container. Each of the four shared
 * instances carries an integer `kind`. `create` hands the container to `wrapExecutor`, which looks
 * up the `Executor` registered under the annotation that matches that kind and wraps it with
 * `ExecutorsKt.from`. Every branch of `create` makes the same call, so only the switch in
 * `wrapExecutor` decides which executor is used.
 */
package app.executor;

import com.google.firebase.components.ComponentContainer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;

import java.util.concurrent.Executor;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutorComponentFactory implements ComponentFactory {
  public static final ExecutorComponentFactory BLOCKING;
  public static final ExecutorComponentFactory LIGHTWEIGHT;
  public static final ExecutorComponentFactory BACKGROUND;
  public static final ExecutorComponentFactory LITE;
  /**
   * Kind 0 selects the Blocking executor, 1 Lightweight, 2 Background, and 3 or any other value
   * UiThread, because those fall to the default branch.
   */
  public final int kind;

  static {
    BLOCKING = new ExecutorComponentFactory(0);
    LIGHTWEIGHT = new ExecutorComponentFactory(1);
    BACKGROUND = new ExecutorComponentFactory(2);
    LITE = new ExecutorComponentFactory(3);
  }

  public ExecutorComponentFactory(int i) {
    kind = i;
  }

  public final CoroutineDispatcher wrapExecutor(ComponentContainer c) {
    switch (this.kind) {
      case 0: {
        Object obj = c.get(Qualified.qualified(Blocking.class, Executor.class));
        // This throws if the container returns null, so `ExecutorsKt.from` never receives a null
        // executor.
        Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor = (Executor) obj;
        return ExecutorsKt.from(executor);
      }
      case 1: {
        Object obj2 = c.get(Qualified.qualified(Lightweight.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor2 = (Executor) obj2;
        return ExecutorsKt.from(executor2);
      }
      case 2: {
        Object obj3 = c.get(Qualified.qualified(Background.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor3 = (Executor) obj3;
        return ExecutorsKt.from(executor3);
      }
      // `LITE` (kind 3) reaches this branch, as would any kind outside 0 to 2 passed to the public
      // constructor.
      default: {
        Object obj4 = c.get(Qualified.qualified(UiThread.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor4 = (Executor) obj4;
        return ExecutorsKt.from(executor4);
      }
    }
  }

  @Override // com.google.firebase.components.ComponentFactory
  public final Object create(ComponentContainer c) {
    // The switch only routes to the same call, so a new kind needs a new case in `wrapExecutor`
    // and nowhere else.
    switch (this.kind) {
      case 0:
        return wrapExecutor(c);
      case 1:
        return wrapExecutor(c);
      case 2:
        return wrapExecutor(c);
      default:
        return wrapExecutor(c);
    }
  }
}
