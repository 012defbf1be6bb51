// Stands in for the vendor foundation SDK's PLVDependModule.
package com.pelrinex.foundationsdk.component.di

class PLVDependModule {
    val dependencies = mutableMapOf<String, LazyProvider<*>>()

    fun <T> provide(clazz: Class<T>, provider: LazyProvider<T>.() -> T): PLVDependModule {
        dependencies[clazz.name] = LazyProvider(provider)
        return this
    }

    /**
     * Builds its instance only when a scope first asks for it; [scope] is the asking scope while
     * [getInstance] runs, so [get] resolves the instance's own dependencies from that scope.
     */
    class LazyProvider<T>(private val provider: LazyProvider<T>.() -> T) {
        val scopeLock = Any()
        var scope: IPLVDependScope? = null

        fun getInstance(): T = provider()

        fun <R> get(clazz: Class<R>): R = PLVDependManager.onScope(scope!!).get(clazz)
    }
}
