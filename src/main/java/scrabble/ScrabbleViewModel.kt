package scrabble

import androidx.lifecycle.ViewModel

/**
 * The word search screen's view model; it holds nothing yet.
 */
class ScrabbleViewModel : ViewModel()
