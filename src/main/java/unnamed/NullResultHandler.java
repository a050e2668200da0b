/*
 * Shared ResultHandler whose handle throws on a null source and otherwise returns null.
 */
package unnamed;

public final class NullResultHandler extends ResultHandler {

    public static final NullResultHandler INSTANCE = new NullResultHandler();

    @Override
    public final Object handle(ResultSource source) {
        source.getClass();
        return null;
    }
}
