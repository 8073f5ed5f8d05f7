// Stand-in for a merged lambda class (C = the Words tab's Crashlytics setCustomKeys block; no Crashlytics here;
// y, z = Navigation.findNavController's steps: a view's parent, and the NavController set on a view)
package t0

object a_2 {
    @JvmField
    val C: (Any?) -> Unit = {}

    @JvmField
    val y: (android.view.View) -> android.view.View? = { it.parent as? android.view.View }

    /**
     * Also searches the view's ancestors, whereas the library step reads only this view's tag.
     */
    @JvmField
    val z: (android.view.View) -> androidx.navigation.NavController? =
        { runCatching { androidx.navigation.Navigation.findNavController(it) }.getOrNull() }
}
