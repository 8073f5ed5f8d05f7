/*
 * Combines Kotlin's KProperty and two-argument Function2 types; declares no members.
 */
package app.contracts;

import kotlin.jvm.functions.Function2;

public interface StatusListener extends kotlin.reflect.KProperty, Function2 {
}
