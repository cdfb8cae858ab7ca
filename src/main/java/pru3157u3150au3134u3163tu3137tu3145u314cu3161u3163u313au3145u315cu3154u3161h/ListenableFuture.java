package pru3157u3150au3134u3163tu3137tu3145u314cu3161u3163u313au3145u315cu3154u3161h;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} to which a listener can be added.
 */
public interface ListenableFuture<V> extends Future<V> {
	/**
	 * Registers a listener to be run on the given executor.
	 * 
	 * @param listener
	 *            the listener to run
	 * @param executor
	 *            the executor to run the listener in
	 */
	void addListener(Runnable listener, Executor executor);
}
