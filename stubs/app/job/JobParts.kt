// Stand-ins for kotlinx.coroutines' DisposableHandle, Incomplete, NodeList, ParentJob and hexAddress
package app.job

interface Detachable {
    fun detachFromJob()
}

interface ActiveState {
    val isActive: Boolean
    val list: NodeList?
}

class NodeList

interface ParentJob

object DebugUtils {
    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
