/*
 * Caches dependency instances for one scope, creating each on first request from the provider
 * registered in that scope's manager and reusing it afterwards. getInstance finds that manager
 * through PLVDependManager.scopeManagers. destroy calls onCleared on lifecycle-aware instances and
 * then empties the cache.
 */
package com.pelrinex.foundationsdk.component.di

import com.pelrinex.foundationsdk.component.di.PLVDependModule.LazyProvider
import java.util.HashMap

/**
 * 依赖对象实例仓库类
 */
class PLVDependInstanceRepo(
    private val scope: IPLVDependScope,
) {
    /**
     * A key mapped to null still counts as cached, because lookups test containsKey rather than
     * null.
     */
    private val instances = HashMap<String, Any?>(16)

    /**
     * 设置 scope 变量辅助方法
     * 在 scopeLock 的范围内设置 LazyProvider 对象的 scope 变量，
     * 以确保 Provider 在触发提供对象时能够拿到当前范围的 Scope 对象。
     */
    private fun <T : Any?> LazyProvider<*>.lockWithScope(
        scope: IPLVDependScope,
        block: LazyProvider<*>.() -> T
    ): T {
        return synchronized(this.scopeLock) {
            this.scope = scope
            block().apply {
                this@lockWithScope.scope = null
            }
        }
    }

    fun destroy() {
        instances.values.filterIsInstance<IPLVLifecycleAwareDependComponent>().forEach {
            it.onCleared()
        }
        instances.clear()
    }

    @Synchronized
    fun <T> getInstance(key: String): T {
        if (instances.containsKey(key)) {
            return instances[key] as T
        }
        // Throws NullPointerException when this scope was never registered through onScope or has
        // already been removed by destroyScope.
        val scopeManager = PLVDependManager.scopeManagers[scope]!!
        val providerInScope = scopeManager.dependenciesGraph[key]
            ?: throw MissingDependencyProviderException("Require dependency provider of key $key, but provider not exist at scope.")
        val instance = providerInScope.lockWithScope(scope) {
            getInstance()
        }
        instances[key] = instance
        return instance as T
    }

    /**
     * 获取依赖时缺少依赖解析器
     */
    class MissingDependencyProviderException(override val message: String?, override val cause: Throwable? = null) : Exception(message, cause) {

    }
}
