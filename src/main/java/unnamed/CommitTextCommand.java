/*
 * Inserts text into an editing buffer, replacing the active composition or else the selection,
 * then places a collapsed cursor relative to the inserted text. Equality and hashing use only the
 * plain text and the cursor position.
 */
package unnamed;

public final class CommitTextCommand implements DataVisitor {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new AnnotatedString(text), newCursorPosition);
    }

    public CommitTextCommand(AnnotatedString text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(DataSink buffer) {
        int compositionStart = buffer.compositionStart;
        AnnotatedString annotatedString = this.text;
        // Replace the composition if there is one, otherwise the selection.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, annotatedString.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, annotatedString.text);
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // The base is the selection end only when the selection is collapsed after the replace;
        // otherwise -1 enters the formula below.
        int cursor = selectionStart == selectionEnd ? selectionEnd : -1;
        int position = this.newCursorPosition;
        // A positive position counts from the end of the inserted text, otherwise from its start.
        int newCursor = position > 0 ? (cursor + position) - 1 : (cursor + position) - annotatedString.text.length();
        // Clamping keeps the result within 0 and the content length, so large or negative
        // positions pin the cursor to either end.
        int clamp = NumberUtilsKt.clamp(newCursor, 0, buffer.content.getLength());
        buffer.setSelection(clamp, clamp);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Spans in the AnnotatedString are ignored, so two commands with the same string and
        // position are equal, matching hashCode.
        return !(obj instanceof CommitTextCommand) ? false : Intrinsics.areEqual(this.text.text, ((CommitTextCommand) obj).text.text) && this.newCursorPosition == ((CommitTextCommand) obj).newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommitTextCommand(text='");
        sb.append(this.text.text);
        sb.append("', newCursorPosition=");
        return HashUtils.appendLast(sb, this.newCursorPosition, ')');
    }
}
