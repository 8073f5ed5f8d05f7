// Stand-in name for kotlinx.coroutines.flow.FlowCollector (the real one)
package flow

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
