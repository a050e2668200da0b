/*
 * Describes an offset or padding modifier to an InspectionInfo, chosen by kind, and returns Unit
 * in both cases.
 */
package unnamed;

public final class InsetsSpecLambda implements InputConnectionCallback {
    public final int kind;
    public final float horizontal;
    public final float vertical;

    public InsetsSpecLambda(int i, float f, float f2) {
        this.kind = i;
        this.horizontal = f;
        this.vertical = f2;
    }

    /**
     * Kind 0 names it offset and stores horizontal, then vertical, under empty keys; any other
     * kind names it padding and stores them under horizontal and vertical, each wrapped in a
     * Breakpoint.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.vertical;
        float f2 = this.horizontal;
        InspectionInfo info = (InspectionInfo) obj;
        switch (i) {
            case 0:
                info.name = "offset";
                PropertyList properties = info.properties;
                properties.set("", new Breakpoint(f2));
                properties.set("", new Breakpoint(f));
                return unit;
            default:
                info.name = "padding";
                PropertyList properties2 = info.properties;
                properties2.set("horizontal", new Breakpoint(f2));
                properties2.set("vertical", new Breakpoint(f));
                return unit;
        }
    }
}
