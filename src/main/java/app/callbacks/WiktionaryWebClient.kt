package app.callbacks

import android.webkit.WebViewClient

/**
 * Keeps the Wiktionary pages inside the overlay's WebView; kind names the screen that opened it.
 */
class WiktionaryWebClient(val kind: Int) : WebViewClient()
