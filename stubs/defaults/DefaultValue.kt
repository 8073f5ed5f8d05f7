// Stand-in for a Dagger-provided default value holder
package defaults

data class DefaultValue(val value: Int)
