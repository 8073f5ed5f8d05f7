/*
 * Checks StateFlowImpl with a collector launched on Dispatchers.Unconfined, so it runs in place at
 * each change. The test expects the collector to get 1, to get the repeated 2 only once, and to
 * see null from emit, which also becomes value.
 */
package flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StateFlowImplTest {
    @Test
    fun holdsTheLatestValueAndHandsEachChangeToTheCollectorOnce() = runBlocking {
        val state = StateFlowImpl(1)
        val seen = mutableListOf<Any?>()
        val job = launch(Dispatchers.Unconfined) { state.collect { seen.add(it) } }
        state.value = 2
        state.value = 2
        state.emit(null)
        job.cancel()
        assertEquals(null, state.value)
        assertEquals(listOf(1, 2, null), seen)
    }
}
