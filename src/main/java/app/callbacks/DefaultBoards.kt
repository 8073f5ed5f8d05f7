/*
 * Each grid is built once and shared, so a caller that edits one without copying changes it for
 * every later reader.
 */
package app.callbacks

/**
 * Empty boards written into new board slots. An empty cell is "." (as BoardFragment and the board
 * solver read it).
 */
object DefaultBoards {
    @JvmField val wordsWithFriends: Array<Array<String>> = Array(11) { Array(11) { "." } }
    @JvmField val wordDomination: Array<Array<String>> = Array(9) { Array(9) { "." } }
    @JvmField val standard: Array<Array<String>> = Array(15) { Array(15) { "." } }
}
