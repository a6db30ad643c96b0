/*
 * Turns a blocking deque into a last-in, first-out task queue: each insertion method puts the task
 * at the head, which is also where takers remove from.
 */
package app.chat.transfer;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class LifoTaskQueue extends LinkedBlockingDeque<Runnable> {
	@Override
	public final boolean offer(Runnable runnable) {
		// ThreadPoolExecutor queues tasks through offer, so this override is what makes its order
		// LIFO.
		return offerFirst(runnable);
	}

	@Override
	public final boolean offer(Runnable runnable, long timeout, TimeUnit unit) throws InterruptedException {
		return offerFirst(runnable, timeout, unit);
	}

	@Override
	public final boolean add(Runnable runnable) {
		return offerFirst(runnable);
	}

	@Override
	public final void put(Runnable runnable) throws InterruptedException {
		putFirst(runnable);
	}
}
