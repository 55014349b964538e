/*
 * Check handler whose matches returns false for every context and signature.
 */
package unnamed;

import android.content.Context;

/**
 * 空策略：始终返回不匹配。
 */
public class NoOpPolicy extends ChainedCheckHandler
{

    @Override
    public boolean matches(Context ctx, String signature)
    {
        return false;
    }
}
