/*
 * Keeps one ActivityStarter that the whole app reaches through the single INSTANCE.
 */
package registry;

import launch.ActivityStarter;

/**
 * The app's shared components.
 */
public final class Components {
    public static final Components INSTANCE = new Components();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
