/*
 * Static helper that returns the error held by an ErrorHolder, unchanged.
 */
package unnamed;

public final class ThrowableUtils {
	public static Throwable getThrowable(ErrorHolder holder){
		return holder.getError();
	}
}
