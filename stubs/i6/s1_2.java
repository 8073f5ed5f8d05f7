// Stand-in for Crashlytics' CrashlyticsReport (the report payload)
package i6;

public class s1_2 {
}
