/*
 * Creates one AppUpdateManager from the module's context at construction, and exposes it through a
 * provider that returns that same instance on every call.
 */
package appupdate;

import playcore.bridge.Provider;

/** Builds the update manager from its context module; managerProvider gives the one manager. */
public final class AppUpdateComponent {
    public final Provider<AppUpdateManager> managerProvider;

    public AppUpdateComponent(ContextModule contextModule) {
        AppUpdateManager manager = new AppUpdateManager(contextModule.context);
        managerProvider = () -> manager;
    }
}
