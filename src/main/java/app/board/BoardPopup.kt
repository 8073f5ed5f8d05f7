/*
 * A single process-wide int that stays 0 until code sets it.
 */
package app.board

/** State of the board's popup; read when the results are hidden. */
object BoardPopup {
    @JvmField
    var state = 0
}
