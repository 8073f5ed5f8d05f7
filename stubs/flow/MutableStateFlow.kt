// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: a settable value that is also a collector
package flow

import kotlinx.coroutines.flow.FlowCollector

interface MutableStateFlow<T> : FlowCollector<T> {
    var value: T
}
