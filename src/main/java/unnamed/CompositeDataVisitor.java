/*
 * Forwards each visit to every wrapped handler in array order, giving each the same sink; the
 * array reference is stored as passed.
 */
package unnamed;

public final class CompositeDataVisitor implements DataVisitor {
    public final DataVisitor[] handlers;

    public CompositeDataVisitor(DataVisitor[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void visit(DataSink sink) {
        for (DataVisitor handler : this.handlers) {
            handler.visit(sink);
        }
    }
}
