package unnamed;

import android.content.Context;

public abstract class ChainedCheckHandler {
	protected ChainedCheckHandler nextHandler;

	public boolean shouldHandle(Context context, String str) {
		if (matches(context, str)) {
			return true;
		}
		if (nextHandler != null) {
			return nextHandler.shouldHandle(context, str);
		}
		return false;
	}

	public void setNext(ChainedCheckHandler handler) {
		this.nextHandler = handler;
	}

	public abstract boolean matches(Context context, String str);
}
