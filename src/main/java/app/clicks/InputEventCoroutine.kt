/*
 * Suspending extension that passes the URI and input event on to manager.D.
 */
package app.clicks

import android.net.Uri
import android.view.InputEvent

suspend fun RegistrationClient.inputEventCoroutine(uri: Uri?, event: InputEvent) {
    manager.D(uri, event)
}
