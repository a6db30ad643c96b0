/*
 * Holds the saved state of a suspended CacheFetcher.fetch call. When resumed, it records the
 * result, sets the sign bit of label, and calls fetch again with itself as the continuation.
 */
package fetch;

import pl.d_2;
import rl.c_2;
import app.beacon.SdkSettings;

public final class CacheFetchContinuation extends c_2 {
   public CacheFetcher target;
   public SdkSettings source;
   public Object suspendResult;
   public int label;
   public final CacheFetcher this$0;

   public CacheFetchContinuation(CacheFetcher fetcher, d_2 completion) {
      super(completion);
      this.this$0 = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetch(this);
   }
}
