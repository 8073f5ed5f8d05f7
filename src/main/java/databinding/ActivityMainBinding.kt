package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding of activity_main: the root layout (also the container) and the bottom bar. */
class ActivityMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val container: ConstraintLayout,
    @JvmField val navView: BottomNavigationView
)
