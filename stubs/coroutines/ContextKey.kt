// Stand-in for kotlin.coroutines.CoroutineContext.Key
package coroutines

interface ContextKey
