package app.rewrite;

/** The canonical semantic identity of a spoken amount: a Scalar or an AmountRange. */
public interface RangedValue {
}
