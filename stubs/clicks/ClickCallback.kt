// Stand-in for the GMS Ads click listener of an ad overlay
package clicks

interface ClickCallback {
    fun onClicked()
}
