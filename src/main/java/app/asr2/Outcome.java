package app.asr2;

/**
 * Result of one provider HTTP call: Success with the response body, Empty (the service answered with
 * nothing, or only complained about silent audio), or Failure with a user message and a hint.
 */
public abstract class Outcome {
    public static final class Success extends Outcome {
        public final String body;

        public Success(String body) {
            D3.l_2.f(body, "body");
            this.body = body;
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Success && this.body.equals(((Success) other).body));
        }

        @Override
        public final int hashCode() {
            return this.body.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(body=" + this.body + ")";
        }
    }
}
