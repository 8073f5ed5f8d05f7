// Stand-in for kotlinx.coroutines' internal CancellableFlow: a real Flow
package flow

interface CancellableFlow<T> : kotlinx.coroutines.flow.Flow<T>
