package app.gaia.facade.lifecycle;

/**
 * A component's lifecycle listener, found through the generated component mappers and registered
 * with GaiaLifecycleManager.
 */
public interface GaiaLifecycle {
}
