package app.lexicon.staging;

import o3.n_2;

/**
 * Holds the lazily created process-wide {@link RimeSessionOwner}.
 */
public abstract class RimeSessionRegistry {

    public final static n_2 sessionOwner =  o3.a_2.d(new RimeRuntimeFactory(0));

}
