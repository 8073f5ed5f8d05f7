/*
 * Maps icon names to short strings, most of them a single character, with the "font" key holding a
 * longer name instead. The table is built once when the class loads and is shared through a static
 * field.
 */
package app.callbacks;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The class is abstract and has only a static member, so it serves as a holder and is never
 * instantiated.
 */
public abstract class FontGlyphMap {
    /**
     * The map is raw, so callers get Object values and must cast them, and get returns null for
     * any name not listed. Keys are unique but values are not: font_support and font_clear both
     * map to ",". The map from mapOf keeps insertion order when it is iterated.
     */
    public static final Map glyphs = MapsKt.mapOf(
        new Pair<>("font", "Syrivex"),
        new Pair<>("font_rate_app", "a"),
        new Pair<>("font_setting", "C"),
        new Pair<>("font_filter", "e"),
        new Pair<>("font_undo", "i"),
        new Pair<>("font_import", "n"),
        new Pair<>("font_rigth", "o"),
        new Pair<>("font_export", "p"),
        new Pair<>("font_cart", "q"),
        new Pair<>("font_bookmark", "r"),
        new Pair<>("font_delete", "s"),
        new Pair<>("font_more", "w"),
        new Pair<>("font_left_arrow", "y"),
        new Pair<>("font_right_arrow", "z"),
        new Pair<>("font_speak", "I"),
        new Pair<>("font_wiktionary", "J"),
        new Pair<>("font_glob", "K"),
        new Pair<>("font_camera", "L"),
        new Pair<>("font_plus", "M"),
        new Pair<>("font_info", "N"),
        new Pair<>("font_copy", "O"),
        new Pair<>("font_define", "P"),
        new Pair<>("font_tilebag", "_"),
        new Pair<>("font_image", "V"),
        new Pair<>("font_calendar", "W"),
        new Pair<>("font_bookmark_star", "X"),
        new Pair<>("font_share", "Y"),
        new Pair<>("font_check", "#"),
        new Pair<>("font_acadamic", "$"),
        new Pair<>("font_example", "^"),
        new Pair<>("font_crossword", "%"),
        new Pair<>("font_anagram", "2"),
        new Pair<>("font_anagram1", "3"),
        new Pair<>("font_hangman", "1"),
        new Pair<>("font_cross", "8"),
        new Pair<>("font_menu", ")"),
        new Pair<>("font_edit", "*"),
        new Pair<>("font_ice", "["),
        new Pair<>("font_switch", "\\"),
        new Pair<>("font_switch_setting", "]"),
        new Pair<>("font_quickimport", "+"),
        new Pair<>("font_support", ","),
        new Pair<>("font_rightleft", "-"),
        new Pair<>("font_clear", ","),
        new Pair<>("font_all_arrows", "5"),
        new Pair<>("font_drag1", "6"),
        new Pair<>("font_drag2", "7"),
        new Pair<>("", "|"),
        new Pair<>("font_combination", "/")
    );
}
