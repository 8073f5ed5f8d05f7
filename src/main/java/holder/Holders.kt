/*
 * Type aliases name Kotlin's Ref boxes, which lambdas can share and change by reference, and the
 * value extensions give each box's element one common name.
 */
package holder

import kotlin.jvm.internal.Ref

// The dictionary chooser's shared state: the chosen rows, the game index and the one-shot flag.
typealias ArrayHolder = Ref.ObjectRef<Array<Array<Any>>>
typealias IndexHolder = Ref.IntRef
typealias OnlyOnceFlag = Ref.BooleanRef

var <T> Ref.ObjectRef<T>.value: T
    get() = element
    set(v) { element = v }

var Ref.IntRef.value: Int
    get() = element
    set(v) { element = v }

var Ref.BooleanRef.value: Boolean
    get() = element
    set(v) { element = v }
