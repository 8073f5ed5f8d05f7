package app.callbacks;

import java.util.Map;

/**
 * Keys are matched exactly as spelled here, so callers must use these spellings.
 */
public abstract class FontGlyphMap {
    /**
     * Each key maps to a single character, except the "font" entry, whose value is a name. Values
     * are not unique: "," appears under both font_support and font_clear, so a value does not
     * point back to one key.
     */
    public static final Map glyphs = p7.o_2.x0(
        new o7.d_2("font", "Syrivex"),
        new o7.d_2("font_rate_app", "a"),
        new o7.d_2("font_setting", "C"),
        new o7.d_2("font_filter", "e"),
        new o7.d_2("font_undo", "i"),
        new o7.d_2("font_import", "n"),
        new o7.d_2("font_rigth", "o"),
        new o7.d_2("font_export", "p"),
        new o7.d_2("font_cart", "q"),
        new o7.d_2("font_bookmark", "r"),
        new o7.d_2("font_delete", "s"),
        new o7.d_2("font_more", "w"),
        new o7.d_2("font_left_arrow", "y"),
        new o7.d_2("font_right_arrow", "z"),
        new o7.d_2("font_speak", "I"),
        new o7.d_2("font_wiktionary", "J"),
        new o7.d_2("font_glob", "K"),
        new o7.d_2("font_camera", "L"),
        new o7.d_2("font_plus", "M"),
        new o7.d_2("font_info", "N"),
        new o7.d_2("font_copy", "O"),
        new o7.d_2("font_define", "P"),
        new o7.d_2("font_tilebag", "_"),
        new o7.d_2("font_image", "V"),
        new o7.d_2("font_calendar", "W"),
        new o7.d_2("font_bookmark_star", "X"),
        new o7.d_2("font_share", "Y"),
        new o7.d_2("font_check", "#"),
        new o7.d_2("font_acadamic", "$"),
        new o7.d_2("font_example", "^"),
        new o7.d_2("font_crossword", "%"),
        new o7.d_2("font_anagram", "2"),
        new o7.d_2("font_anagram1", "3"),
        new o7.d_2("font_hangman", "1"),
        new o7.d_2("font_cross", "8"),
        new o7.d_2("font_menu", ")"),
        new o7.d_2("font_edit", "*"),
        new o7.d_2("font_ice", "["),
        new o7.d_2("font_switch", "\\"),
        new o7.d_2("font_switch_setting", "]"),
        new o7.d_2("font_quickimport", "+"),
        new o7.d_2("font_support", ","),
        new o7.d_2("font_rightleft", "-"),
        new o7.d_2("font_clear", ","),
        new o7.d_2("font_all_arrows", "5"),
        new o7.d_2("font_drag1", "6"),
        new o7.d_2("font_drag2", "7"),
        new o7.d_2("", "|"),
        new o7.d_2("font_combination", "/")
    );
}
