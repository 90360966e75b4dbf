package app.ui;

import d.d.b.b.a.u.b;
import d.d.b.b.a.u.c;

/**
 * Shared no-op listener for callers that need one but ignore the status.
 */
public final class EmptyAdListener implements c{
	public static final EmptyAdListener INSTANCE = new EmptyAdListener();
	
	@Override
	public final void a(b status) {
	}
}
