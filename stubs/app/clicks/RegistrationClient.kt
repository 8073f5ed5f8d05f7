// Stand-in for androidx.privacysandbox MeasurementManager (status, source and trigger registration)
package app.clicks

import android.net.Uri
import android.view.InputEvent

interface RegistrationManager {
    suspend fun m(): Any?
    suspend fun D(uri: Uri?, event: InputEvent)
    suspend fun E(uri: Uri?)
}

interface RegistrationClient {
    val manager: RegistrationManager
}
