// Stand-ins for GMS DynamiteModule.VersionPolicy, its IVersions and SelectionResult
package dynamite

import android.content.Context

interface ModuleVersions {
    fun getLocalVersion(context: Context, name: String): Int
    fun getRemoteVersion(context: Context, name: String, updateIfNeeded: Boolean): Int
}

interface LoadingPolicy {
    fun compare(context: Context, m: String, loadingStrategy: ModuleVersions): SelectionResult
}

class SelectionResult {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var selection = 0
}
