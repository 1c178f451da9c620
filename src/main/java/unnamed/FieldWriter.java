/*
 * Action that adds its stored ValueSource to whichever Record.Builder it is given.
 */
package unnamed;

public final class FieldWriter implements BuilderAction {
    public final ValueSource source;

    public FieldWriter(final ValueSource source) {
        this.source = source;
    }

    @Override
    public final void writeTo(final Record.Builder out) {
        out.addValue(this.source);
    }
}
