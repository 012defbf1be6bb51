/*
 * Keeps a registry of scope managers keyed by scope, plus a current global scope that the
 * deprecated class-level calls delegate to. onScope creates and registers a manager on first use.
 * destroyScope removes a manager and clears its cached instances. setGlobalScope must be given a
 * non-null scope before globalScope or any deprecated get or addModule is called, or those calls
 * throw.
 */
package com.pelrinex.foundationsdk.component.di

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 依赖注入，管理保证大部分 object 都为单例，
 * 或者保证某些 object 的范围在特定页面中为单例。
 */
object PLVDependManager  {

    private var currentScope: IPLVDependScope? = null
    /**
     * Read by PLVDependInstanceRepo.getInstance to locate the providers registered for its scope.
     */
    internal val scopeManagers = mutableMapOf<IPLVDependScope, PLVDependScopeManager>()

    @JvmStatic
    fun getInstance(): PLVDependManager {
        return this
    }

    @JvmStatic
    fun globalScope(): PLVDependScopeManager {
        return onScope(currentScope!!)
    }

    @JvmStatic
    fun onScope(scope: IPLVDependScope): PLVDependScopeManager {
        // Repeated calls with the same scope return the same manager, so modules added earlier
        // stay visible.
        return scopeManagers[scope] ?: PLVDependScopeManager(scope).apply {
            scopeManagers[scope] = this
        }
    }

    @JvmStatic
    fun setGlobalScope(scope: IPLVDependScope?) {
        currentScope = scope
    }

    @JvmStatic
    fun destroyScope(scope: IPLVDependScope) {
        scopeManagers.remove(scope)?.repo?.destroy()
        // If the destroyed scope was the global one, globalScope fails until another scope is set.
        if (currentScope == scope) {
            currentScope = null
        }
    }

    @Deprecated("使用 [onScope], [PLVDependScopeManager.addModule] 代替")
    @JvmOverloads
    fun addModule(module: PLVDependModule, override: Boolean = false): PLVDependManager {
        globalScope().addModule(module, override)
        return this
    }

    @Deprecated("使用 [onScope], [PLVDependScopeManager.get] 代替", replaceWith = ReplaceWith("get(clazz.name)", "com.pelrinex.foundationsdk.component.di.PLVDependManager.get"))
    @Synchronized
    fun <T> get(clazz: Class<T>): T {
        return get(clazz.name)
    }

    @Deprecated("使用 [onScope], [PLVDependScopeManager.get] 代替", replaceWith = ReplaceWith("globalScope().get(key)", "com.pelrinex.foundationsdk.component.di.PLVDependManager.globalScope"))
    @Synchronized
    fun <T> get(key: String): T {
        return globalScope().get(key)
    }

    @Deprecated("使用 [setGlobalScope] 代替")
    @Synchronized
    fun switchStore(store: ViewModelStore): PLVDependManager {
        setGlobalScope(PLVDependScope.byViewModelStore(store))
        return this
    }

    @Deprecated("使用 [setGlobalScope] 代替")
    @Synchronized
    fun switchStore(storeOwner: ViewModelStoreOwner): PLVDependManager {
        switchStore(storeOwner.viewModelStore)
        return this;
    }
}
