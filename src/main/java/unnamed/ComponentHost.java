/*
 * Holds a Bridge and an EventDispatcher, both built with this host, plus a callback that can be
 * set later.
 */
package unnamed;

public final class ComponentHost {
    public final Bridge bridge = new Bridge(this);

    public final EventDispatcher dispatcher;
    public ZeroArgAction callback;

    public ComponentHost(HostConfig hostConfig) {
        this.dispatcher = new EventDispatcher(this, hostConfig);
    }
}
