package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's secondary screens.
 */
open class BaseActivity : AppCompatActivity()
