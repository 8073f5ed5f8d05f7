// Stand-in for a Dagger singleton holder (its instance may be unset)
package shared

object SharedHolder {
    @JvmField var instance: Any? = null
}
