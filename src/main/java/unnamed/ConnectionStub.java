/*
 * Models a connection state that already holds a route: it reports itself ready and returns that
 * route, and each transition (cancel, connect, retry, reconnect) throws IllegalStateException.
 */
package unnamed;

public final class ConnectionStub implements ConnectionState {
    public final Route connection;

    public ConnectionStub(Route connection) {
        // A null route is rejected here, so route() never returns null.
        if (connection == null) {
            throw new NullPointerException();
        }
        this.connection = connection;
    }

    @Override
    public final Route route() {
        return connection;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectionResult connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ConnectionState retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ConnectionResult reconnect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
