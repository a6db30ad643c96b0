package app.executor;

import androidx.appcompat.widget.j4_2;

import app.coroutines.OptionRowHolder;

import app.qualifiers.BlockingQualifier;
import app.qualifiers.BackgroundQualifier;
import app.qualifiers.ActionClickListener;
import app.qualifiers.CarouselViewModel;

import java.util.concurrent.Executor;

import app.components.DialogNegativeClickListener;
import app.components.ActionHost;

import app.checks.Intrinsics;

public final class ExecutorComponentFactory implements DialogNegativeClickListener {
  public static final ExecutorComponentFactory BLOCKING;
  public static final ExecutorComponentFactory LIGHTWEIGHT;
  public static final ExecutorComponentFactory BACKGROUND;
  public static final ExecutorComponentFactory LITE;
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

  public final OptionRowHolder wrapExecutor(j4_2 c) {
    switch (this.kind) {
      case 0: {
        Object obj = c.d(new ActionHost(BlockingQualifier.class, Executor.class));
        Intrinsics.q(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor = (Executor) obj;
        return new OptionRowHolder(executor);
      }
      case 1: {
        Object obj2 = c.d(new ActionHost(ActionClickListener.class, Executor.class));
        Intrinsics.q(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor2 = (Executor) obj2;
        return new OptionRowHolder(executor2);
      }
      case 2: {
        Object obj3 = c.d(new ActionHost(BackgroundQualifier.class, Executor.class));
        Intrinsics.q(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor3 = (Executor) obj3;
        return new OptionRowHolder(executor3);
      }
      default: {
        Object obj4 = c.d(new ActionHost(CarouselViewModel.class, Executor.class));
        Intrinsics.q(obj4, "c.get(Qualified.qualifie…a, Executor::class.java))");
        Executor executor4 = (Executor) obj4;
        return new OptionRowHolder(executor4);
      }
    }
  }

  @Override // app.components.DialogNegativeClickListener
  public final Object create(j4_2 c) {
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
