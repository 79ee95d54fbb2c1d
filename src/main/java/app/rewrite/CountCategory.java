package app.rewrite;

/**
 * TwoToFour covers counts 2 through 4. FiveOrMore covers every count from five up.
 */
public enum CountCategory {
    Zero,
    One,
    TwoToFour,
    FiveOrMore;

    /** The bucket of a count (AppSupport.planRewrite's); a negative count lands in FiveOrMore. */
    public static CountCategory of(int count) {
        return count == 0 ? Zero : count == 1 ? One : 2 <= count && count < 5 ? TwoToFour : FiveOrMore;
    }
}
