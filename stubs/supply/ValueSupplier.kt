// Stand-in for javax.inject.Provider
package supply

interface ValueSupplier {
    fun get(): Any
}
