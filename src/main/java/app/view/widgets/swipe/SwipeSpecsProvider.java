package app.view.widgets.swipe;

/**
 * Contract for providing [ItemSwipeSpecs].
 */
public interface SwipeSpecsProvider {
	
	/**
	 * Called only on a cache miss for getKey(). Holders sharing a key share the first specs
	 * created.
	 */
	SwipeActionCallback.ItemSwipeSpecs createSpecs();
	
	/**
	 * Must stay stable for a holder, because it keys a cache that is never cleared.
	 */
	String getKey();
}
