// Stand-in for Crashlytics' SessionData
package session

data class SessionLimits(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
