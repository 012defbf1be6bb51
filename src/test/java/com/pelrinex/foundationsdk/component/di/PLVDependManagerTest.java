/*
 * Checks the scoped dependency container: modules register providers, a scope manager builds each
 * type once per scope and resolves its dependencies inside that scope, a later module replaces a
 * provider only when asked, and destroying a scope clears its instances and forgets its providers.
 * Service counts onCleared calls and the created field counts provider runs; JUnit makes a fresh
 * test object per test, so created starts at 0 each time.
 */
package com.pelrinex.foundationsdk.component.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PLVDependManagerTest {

    /**
     * Lifecycle-aware, so destroying its scope calls onCleared on it.
     */
    static class Service implements IPLVLifecycleAwareDependComponent {
        int cleared;

        @Override
        public void onCleared() {
            cleared++;
        }
    }

    record Client(Service service) {
    }

    private int created;

    private PLVDependModule module() {
        return new PLVDependModule()
                .provide(Service.class, p -> {
                    created++;
                    return new Service();
                })
                .provide(Client.class, p -> new Client(p.get(Service.class)));
    }

    @Test
    public void sameScopeReusesInstanceAndProviderRunsOnce() {
        PLVDependScopeManager manager = PLVDependManager.onScope(PLVDependScope.create()).addModule(module());
        assertSame(manager.get(Service.class), manager.get(Service.class));
        // Two gets, one build: the instance is cached in the scope.
        assertEquals(1, created);
    }

    @Test
    public void sharedModuleGivesEachScopeItsOwnInstancesAndDependencies() {
        PLVDependModule module = module();
        PLVDependScopeManager a = PLVDependManager.onScope(PLVDependScope.create()).addModule(module);
        PLVDependScopeManager b = PLVDependManager.onScope(PLVDependScope.create()).addModule(module);
        Client clientA = a.get(Client.class);
        Client clientB = b.get(Client.class);
        assertNotSame(clientA, clientB);
        // Each Client holds its own scope's Service, though both scopes share one module object.
        assertSame(a.get(Service.class), clientA.service());
        assertSame(b.get(Service.class), clientB.service());
    }

    @Test
    public void laterModuleReplacesProviderOnlyWithOverride() {
        Service first = new Service(), second = new Service();
        PLVDependScopeManager kept = PLVDependManager.onScope(PLVDependScope.create())
                .addModule(new PLVDependModule().provide(Service.class, p -> first))
                .addModule(new PLVDependModule().provide(Service.class, p -> second));
        PLVDependScopeManager replaced = PLVDependManager.onScope(PLVDependScope.create())
                .addModule(new PLVDependModule().provide(Service.class, p -> first))
                .addModule(new PLVDependModule().provide(Service.class, p -> second), true);
        // Without the override flag the first registration for Service stays; with true the second
        // replaces it.
        assertSame(first, kept.get(Service.class));
        assertSame(second, replaced.get(Service.class));
    }

    @Test
    public void destroyScopeClearsInstancesAndForgetsProviders() {
        IPLVDependScope scope = PLVDependScope.create();
        Service service = PLVDependManager.onScope(scope).addModule(module()).get(Service.class);
        PLVDependManager.destroyScope(scope);
        // Destroying the scope called onCleared exactly once on the one Service it built.
        assertEquals(1, service.cleared);
        // The same scope object has no providers left, so a get without adding a module throws.
        assertThrows(PLVDependInstanceRepo.MissingDependencyProviderException.class,
                () -> PLVDependManager.onScope(scope).get(Service.class));
    }

    @Test
    public void destroyingGlobalScopeUnsetsIt() {
        IPLVDependScope scope = PLVDependScope.create();
        PLVDependManager.setGlobalScope(scope);
        PLVDependManager.destroyScope(scope);
        // globalScope() then throws NullPointerException rather than returning the destroyed
        // scope.
        assertThrows(NullPointerException.class, PLVDependManager::globalScope);
    }
}
