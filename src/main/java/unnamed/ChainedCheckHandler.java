/*
 * Walks a chain of handlers: shouldHandle returns true at the first handler whose matches accepts
 * the context and scheme, following nextHandler links, and returns false when the chain ends.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedCheckHandler {
	protected ChainedCheckHandler nextHandler;

	public boolean shouldHandle(Context context, String scheme) {
		if (matches(context, scheme)) {
			return true;
		}
		if (nextHandler != null) {
			return nextHandler.shouldHandle(context, scheme);
		}
		return false;
	}

	public void setNext(ChainedCheckHandler handler) {
		this.nextHandler = handler;
	}

	public abstract boolean matches(Context context, String scheme);
}
