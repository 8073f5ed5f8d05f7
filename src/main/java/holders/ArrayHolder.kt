/*
 * value reads and writes the inherited field k, nothing more.
 */
package holders

import x7.m_2

/**
 * Holds the word a row dialog acts on; value is the holder's k.
 */
class ArrayHolder : m_2() {
    var value: Any?
        get() = k
        set(v) { k = v }
}
