/*
 * Combines Kotlin's KCallable and Function types; declares no members.
 */
package app.contracts;

public interface ContextualStatusListener extends kotlin.reflect.KCallable, kotlin.Function {
}
