/*
 * Checks a line-count range and throws IllegalArgumentException unless both bounds are positive
 * and minLines does not exceed maxLines; for example 3 and 2 fail, while 2 and 2 pass.
 */
package unnamed;

public abstract class LineRangeValidator {
    public static final void validateLineRange(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        StringBuilder message = new StringBuilder("minLines ");
        message.append(minLines);
        message.append(" must be less than or equal to maxLines ");
        message.append(maxLines);
        throw new IllegalArgumentException(message.toString());
    }
}
