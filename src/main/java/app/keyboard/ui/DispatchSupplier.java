/*
 * b() runs one InputSession action chosen by kind and returns its result: 0 runs handleDelete, 1
 * runs tryCommitInput, and any other value runs commitSpace.
 */
package app.keyboard.ui;

    public final class DispatchSupplier implements C3.a_2 {
        public final InputSession source;
        public final int kind;

        public DispatchSupplier(final InputSession source, final int kind) {
            super();
            this.kind = kind;
            this.source = source;
        }

        @Override
        public final Object b() {
            return switch (this.kind) {
                case 0 -> this.source.handleDelete();
                case 1 -> this.source.tryCommitInput();
                default -> this.source.commitSpace();
            };
        }
    }
