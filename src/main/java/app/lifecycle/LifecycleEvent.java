/*
 * Lifecycle steps, declared from attach through detach, that components can publish.
 */
package app.lifecycle;

public enum LifecycleEvent {
    ATTACH(),
    CREATE(),
    CREATE_VIEW(),
    START(),
    RESUME(),
    PAUSE(),
    STOP(),
    DESTROY_VIEW(),
    DESTROY(),
    DETACH()
}
