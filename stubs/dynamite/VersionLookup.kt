// Stand-in for the version lookups of GMS DynamiteModule (hands on to the served basement library)
package dynamite

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

object VersionLookup {
    @JvmStatic
    fun localVersionOf(context: Context, name: String): Int = DynamiteModule.getLocalVersion(context, name)

    /**
     * updateIfNeeded is ignored here, whereas DynamiteModule's own version lookup passes it on.
     */
    @JvmStatic
    fun remoteVersionOf(context: Context, name: String, updateIfNeeded: Boolean): Int =
        DynamiteModule.getRemoteVersion(context, name)
}
