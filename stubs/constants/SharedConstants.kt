// Stand-in for kotlinx.coroutines' EMPTY_ACTIVE job state
package constants

import app.job.ActiveState
import app.job.NodeList

object SharedConstants {
    @JvmField
    val emptyActive: Any = object : ActiveState {
        override val isActive: Boolean get() = true
        override val list: NodeList? get() = null
        override fun toString() = "Empty{Active}"
    }
}
