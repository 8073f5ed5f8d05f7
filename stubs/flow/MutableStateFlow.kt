// Stand-in for kotlinx.coroutines.flow.MutableStateFlow: a settable value that is also a collector
package flow

interface MutableStateFlow<T> : FlowCollector<T> {
    var value: T
}
