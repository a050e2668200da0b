/*
 * Edit command that selects a range in a DataSink's text. Both offsets are clamped into the text
 * length and passed in ascending order. Equality and hashing use only start and end.
 */
package unnamed;

public final class SetSelectionCommand implements DataVisitor {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.DataVisitor
    public final void apply(DataSink dataSink) {
        // Example: with text length 5, start 7 and end 2 clamp to 5 and 2, so setSelection(2, 5)
        // is called. Equal offsets take the else branch and give a collapsed selection.
        int length = dataSink.text.length();
        int clampedStart = NumberUtilsKt.clamp(this.start, 0, length);
        int length2 = dataSink.text.length();
        int clampedEnd = NumberUtilsKt.clamp(this.end, 0, length2);
        if (clampedStart < clampedEnd) {
            dataSink.setSelection(clampedStart, clampedEnd);
        } else {
            dataSink.setSelection(clampedEnd, clampedStart);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    public final int hashCode() {
        // Example: start 2 and end 3 give 65.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
