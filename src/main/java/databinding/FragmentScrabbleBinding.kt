package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of fragment_scrabble: the root layout and the tile strip.
 */
class FragmentScrabbleBinding(val root: ConstraintLayout, val flBlock: FrameLayout?)
