/*
 * Holds what two repeating local-store jobs need: index backfill and garbage collection. The
 * constructor builds two ActionClickListener suppliers on the same local store, with kinds 0 and
 * 1. It also builds a CacheWriter tied to this scheduler and the task queue. TaskRunnable kind 0
 * later reads persistence back through that writer's owner.
 */
package firestore.tasks;

import java.util.concurrent.TimeUnit;

import cache.CacheWriter;
import storage.LocalPersistence;
import util.TaskQueue;

public final class BackgroundScheduler {

   public final LocalPersistence persistence;
   public final CacheWriter indexBackfiller;

   public final com.google.common.base.Supplier indexBackfillSupplier;
   /**
    * Fifteen seconds, stored as 15,000 ms.
    */
   public static final long INDEX_BACKFILL_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

   public final com.google.common.base.Supplier garbageCollectionSupplier;
   /**
    * One minute, stored as 60,000 ms; TaskRunnable kind 0 also uses it for the backfill's own
    * rescheduling.
    */
   public static final long GARBAGE_COLLECTION_DELAY_MS = TimeUnit.MINUTES.toMillis(1);

   public final int maxBatchSize = 50;

   public BackgroundScheduler(
           LocalPersistence persistence,
           TaskQueue queue,
           CarouselCompletionListener localStore) {
      ActionClickListener indexBackfillSupplier = new ActionClickListener(localStore,0);
      ActionClickListener garbageCollectionSupplier = new ActionClickListener(localStore,1);
      this.persistence = persistence;
      // The writer keeps this scheduler as its owner, and persistence is assigned just above,
      // before the writer exists.
      this.indexBackfiller = new CacheWriter(this, queue);
      this.indexBackfillSupplier = indexBackfillSupplier;
      this.garbageCollectionSupplier = garbageCollectionSupplier;
   }

}
