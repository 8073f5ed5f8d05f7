/*
 * Suspending extension that passes a possibly null URI on to manager.E.
 */
package app.clicks

import android.net.Uri

suspend fun RegistrationClient.uriCoroutine(uri: Uri?) {
    manager.E(uri)
}
