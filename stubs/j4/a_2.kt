// Stand-in for the Crashlytics KTX calls Firebase.crashlytics (j) and setCustomKeys (t); no Crashlytics here
package j4

object a_2 {
    @JvmStatic
    fun j(): Any? = null

    @JvmStatic
    fun t(crashlytics: Any?, keys: Any?) {
    }
}
