// Stand-in for compose-runtime's persistent collections MutabilityOwnership: a token of one builder's ownership.
package Y;

public final class b_2 {
}
