// Stand-in for atomicfu's atomic(): an atomic reference over java.util.concurrent.atomic.AtomicReference
package kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicReference

class AtomicRef<T>(initial: T) {
    private val ref = AtomicReference(initial)
    var value: T
        get() = ref.get()
        set(v) = ref.set(v)
    fun getAndSet(v: T): T = ref.getAndSet(v)
    fun compareAndSet(expect: T, update: T): Boolean = ref.compareAndSet(expect, update)
}

fun <T> atomic(initial: T): AtomicRef<T> = AtomicRef(initial)
