/*
 * Forwards a fetch to JsonUtils with no checking or caching of its own, so callers get its null on
 * failure.
 */
package net.belnovio.utils;

import android.content.Context;

public class PermakHelper {

    /**
     * The same answer as JsonUtils.getJSONString: the link's body, or null when the request fails.
     */
    public static String loadJSONFIle(Context context, String link)
    {
        return JsonUtils.getJSONString(context, link);
    }
}
