/*
 * Checks detachFromJob: a job whose state is some other node keeps that state, and a job whose
 * state is this node alone falls back to SharedConstants.emptyActive.
 */
package app.job

import constants.SharedConstants
import org.junit.Assert.assertSame
import org.junit.Test

class JobNodeTest {
    private class Node : JobNode() {
        override fun onCancelled(cause: Throwable) {}
    }

    @Test
    fun detachingTheJobsOnlyNodeResetsTheJobToEmptyActive() {
        val job = JobSupport()
        val node = Node().also { it.job = job }
        val other = Node().also { it.job = job }
        job.state = other
        node.detachFromJob()
        assertSame(other, job.state)
        job.state = node
        node.detachFromJob()
        assertSame(SharedConstants.emptyActive, job.state)
    }
}
