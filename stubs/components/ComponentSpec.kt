// Stand-in for Firebase's Component (name, interfaces, dependencies, factory) and a registrar processor
package components

import com.google.firebase.components.ComponentRegistrar

class ComponentSpec(
    val name: String?,
    val providedInterfaces: Set<*>,
    val dependencies: Set<*>,
    val instantiation: Int,
    val type: Int,
    @JvmField val f: a6.f_2,
    val publishedEvents: Set<*>
)

interface RegistrarProcessor {
    fun wrapComponents(componentRegistrar: ComponentRegistrar): MutableList<ComponentSpec>
}
