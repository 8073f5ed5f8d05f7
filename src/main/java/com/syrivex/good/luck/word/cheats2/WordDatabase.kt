/*
 * Holds a fixed list of game entries, each an Array<Any> of [key, name, bingo length, bonus,
 * packages]. Readers cast by position, e.g. games[1][3] as Int gives 35.
 */
package com.syrivex.good.luck.word.cheats2

/**
 * The games: key (for GameTables.gameVariants and GameTables.boardDesign), name, bingo length,
 * bingo bonus and the Android packages of the game apps. The other names read the same list, so a
 * position means the same game in all.
 */
object WordDatabase {
    /**
     * An empty package array means no app is listed for that game.
     */
    @JvmField val games: List<Array<Any>> = listOf(
        arrayOf("classic", "Classic 15x15", 7, 50, arrayOf<String>()),
        arrayOf("wwffast", "Words With Friends Fast", 7, 35, arrayOf("com.zynga.words3")),
        arrayOf("wwfmessenger", "Words With Friends Messenger", 7, 35, arrayOf("com.facebook.orca")),
        arrayOf("wordfeud_random", "Wordfeud Random Board", 7, 40, arrayOf("com.hbwares.wordfeud.free")),
        arrayOf("scrabble_go_duels", "Scrabble GO Duels", 7, 50, arrayOf<String>()),
        arrayOf("worddomination", "Word Domination", 7, 50, arrayOf<String>()),
        arrayOf("worddomination_random", "Word Domination Random Board", 7, 50, arrayOf<String>()),
        arrayOf("wordwars_9", "Word Wars 9x9", 7, 50, arrayOf<String>())
    )
    /**
     * All five names refer to one List object, so they can never disagree.
     */
    @JvmField val entries = games
    @JvmField val words = games
    @JvmField val dictionaries = games
    @JvmField val gameList = games
}
