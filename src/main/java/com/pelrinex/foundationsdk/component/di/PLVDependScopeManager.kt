/*
 * Holds the providers registered for one scope and hands key lookups to that scope's instance
 * repository, which builds and caches each instance on first get.
 */
package com.pelrinex.foundationsdk.component.di

import com.pelrinex.foundationsdk.component.di.PLVDependModule.LazyProvider

/**
 * 依赖对象范围管理类
 */
class PLVDependScopeManager(scope: IPLVDependScope) {
    internal val dependenciesGraph = mutableMapOf<String, LazyProvider<*>>()
    internal val repo: PLVDependInstanceRepo =
        PLVDependInstanceRepo(scope)

    @JvmOverloads
    fun addModule(module: PLVDependModule, override: Boolean = false): PLVDependScopeManager {
        for ((key, provider) in module.dependencies) {
            // Without override, the first provider registered for a key is kept. Replacing a
            // provider later does not change an instance already cached in repo.
            if (dependenciesGraph.containsKey(key) && !override) {
                continue
            }
            dependenciesGraph[key] = provider
        }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(clazz: Class<T>): T {
        return get(clazz.name)
    }

    @Synchronized
    fun <T> get(key: String): T {
        return repo.getInstance(key)
    }
}
