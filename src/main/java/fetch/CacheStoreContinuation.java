/*
 * Holds the saved state of a suspended CacheFetcher.store call. When resumed, it records the
 * result, sets the sign bit of label, and calls store again with a null first argument and itself.
 */
package fetch;

import pl.d_2;
import rl.c_2;

public final class CacheStoreContinuation extends c_2 {
   public CacheFetcher sourceA;
   public CacheFetcher sourceB;
   public Object suspendResult;
   public int label;
   public final CacheFetcher this$0;

   public CacheStoreContinuation(CacheFetcher fetcher, d_2 completion) {
      super(completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.store((Object)null, this);
   }
}
