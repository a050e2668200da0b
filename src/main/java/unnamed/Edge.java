/*
 * A PathSegment that maps itself by mapping each PathPoint in segments and wrapping the results in
 * a new Edge.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.builders.ListBuilder;

public final class Edge extends PathSegment {
    public Edge(List list) {
        super(list);
    }

    @Override // unnamed.PathSegment
    public final PathSegment mapChildren(Mapper mapper) {
        // Points are mapped in order, so the new Edge keeps the size and order of segments, and
        // requireNonNull guards the built list.
        ListBuilder createBuilder = SaverList.createBuilder();
        List list = this.segments;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            createBuilder.add(((PathPoint) list.get(i)).map(mapper));
        }
        return new Edge(Objects.requireNonNull(createBuilder.build()));
    }

    @Override
    public final String toString() {
        return "Edge";
    }
}
