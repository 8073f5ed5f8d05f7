/*
 * Suspending extension that returns the result of manager.m() for a RegistrationClient.
 */
package app.clicks

suspend fun RegistrationClient.clickCoroutine(): Any? =
    manager.m()
