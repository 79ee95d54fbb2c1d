/*
 * Holds six unrelated three-argument bodies in one Function3 class and picks one per invoke by
 * kind, reading their captured values from target and capture. Bodies 0, 1 and 3 take a composer
 * as the second argument, open with composer.Y and a fixed number, close with composer.q(false)
 * and return the object they built. Body 2 sets a typeface span from a span style onto a
 * Spannable, body 4 refills a cached builder, and the last branch sends a delta to node.w_3.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable

class TextStyleLambda : D3.m_2, Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first constructor always sets 1 and the third always sets 4, while the second accepts
     * any value. Values outside 0 to 4 take the last branch of invoke.
     */
    @JvmField
    val kind: Int

    /**
     * The expected type depends on kind, for example the C3.a_2 center for kind 1 and the v.b_2
     * items for kind 4.
     */
    @JvmField
    val capture: Any?

    @JvmField
    val target: Any?

    constructor(center: C3.a_2, factory: Function1<*, *>) : super(3) {
        kind = 1
        capture = center
        target = factory
    }

    constructor(target: Any?, kind: Int, capture: Any?) : super(3) {
        this.kind = kind
        this.target = target
        this.capture = capture
    }

    constructor(content: Function1<*, *>, items: v.b_2) : super(3) {
        kind = 4
        target = content
        capture = items
    }

    // The body that runs is selected by [kind]; [target] and [capture] hold that body's captured values.
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = second as R.p_2
                composer.Y(-102778667)
                // In this body every holder follows one pattern: the value from composer.O() is
                // compared by reference with R.l_2.a, and only on a match, or on a reported
                // change, is a new one built and passed to composer.i0. scopeHolder and
                // stateHolder are built once and then reused.
                var scopeHolder = composer.O()
                val empty = R.l_2.a
                if (scopeHolder === empty) {
                    val holder = R.x_2(R.d_2.C(composer))
                    composer.i0(holder)
                    scopeHolder = holder
                }
                val scope = (scopeHolder as R.x_2).d
                var stateHolder = composer.O()
                if (stateHolder === empty) {
                    stateHolder = R.d_2.R(null, R.T_2.i)
                    composer.i0(stateHolder)
                }
                val state = stateHolder as R.Z_2<*>
                val currentTarget = R.d_2.W(target as Function1<*, *>, composer)
                val interactionSource = capture as y.k_2
                val sourceChanged = composer.g(interactionSource)
                var disposeHolder = composer.O()
                if (sourceChanged || disposeHolder === empty) {
                    disposeHolder = B.q_2(state, 12, interactionSource)
                    composer.i0(disposeHolder)
                }
                R.d_2.e(interactionSource, disposeHolder as Function1<*, *>, composer)
                val companion = d0.n_2.a
                // This uses the eager or, not ||, so all three composer checks run on every
                // invocation, even when an earlier one has already returned true.
                val keysChanged = composer.i(scope) or composer.g(interactionSource) or composer.g(currentTarget)
                var gestureHolder = composer.O()
                if (keysChanged || gestureHolder === empty) {
                    val gesture = G.v0_2(scope, state, interactionSource, currentTarget, null)
                    composer.i0(gesture)
                    gestureHolder = gesture
                }
                val modifier = w0.u_2.a(companion, interactionSource, gestureHolder as C3.d_2)
                composer.q(false)
                modifier
            }
            1 -> {
                val composer = second as R.p_2
                composer.Y(759876635)
                var centerHolder = composer.O()
                val empty = R.l_2.a
                if (centerHolder === empty) {
                    centerHolder = R.d_2.G(capture as C3.a_2)
                    composer.i0(centerHolder)
                }
                val center = centerHolder as R.Q0_2<*>
                var animatableHolder = composer.O()
                // This is built only once, from the center value read at first use, with K.U_2.c
                // as threshold, K.U_2.b as converter and 8; later values of center do not rebuild
                // it.
                if (animatableHolder === empty) {
                    val initial = j0.c_2((center.value as j0.c_2).a)
                    val threshold = j0.c_2(K.U_2.c)
                    val converter = K.U_2.b
                    animatableHolder = t.b_2(initial, converter, threshold, 8)
                    composer.i0(animatableHolder)
                }
                val animatable = animatableHolder as t.b_2
                val animatableChanged = composer.i(animatable)
                var effectHolder = composer.O()
                if (animatableChanged || effectHolder === empty) {
                    effectHolder = K.T_2(center, animatable, null)
                    composer.i0(effectHolder)
                }
                R.d_2.f(effectHolder as C3.d_2, composer, Unit)
                val animationState = animatable.c
                val stateChanged = composer.g(animationState)
                var readerHolder = composer.O()
                if (stateChanged || readerHolder === empty) {
                    readerHolder = K.Q_2(animationState, 0)
                    composer.i0(readerHolder)
                }
                val reader = readerHolder as C3.a_2
                val modifier = (target as Function1<Any?, Any?>)(reader) as d0.q_2
                composer.q(false)
                modifier
            }
            2 -> {
                val spanStyle = first as L0.C_2
                val start = (second as Number).toInt()
                val end = (third as Number).toInt()
                val family = spanStyle.f
                // Missing fields fall back to defaults: weight to Q0.k_2.f, style to 0 and
                // synthesis to 1.
                val weight = spanStyle.c ?: Q0.k_2.f
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 1
                val intrinsics = (capture as B.i_2).f as T0.c_2
                val resolved = (intrinsics.e as Q0.e_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A Q0.s_2 result supplies its typeface directly. Any other result is wrapped in a
                // B1.w_2 together with the previous intrinsics.j_2, the new holder replaces it,
                // and the typeface is read from that holder.
                if (resolved !is Q0.s_2) {
                    val holder = B1.w_2(resolved, intrinsics.j_2)
                    intrinsics.j_2 = holder
                    typeface = holder.g as Typeface
                } else {
                    typeface = resolved.d as Typeface
                }
                (target as Spannable).setSpan(O0.b_2(1, typeface), start, end, 33)
                Unit
            }
            3 -> {
                val composer = second as R.p_2
                composer.Y(-353972293)
                val instance = (target as u.Z_2).b(capture as y.k_2, composer)
                val instanceChanged = composer.g(instance)
                var nodeHolder = composer.O()
                if (instanceChanged || nodeHolder === R.l_2.a) {
                    nodeHolder = u.c0_2(instance)
                    composer.i0(nodeHolder)
                }
                val node = nodeHolder as u.c0_2
                composer.q(false)
                node
            }
            4 -> {
                val composer = second as R.p_2
                // composer.S() is reached only when bit 0x10 is set, bit 0x01 is clear and
                // composer.E() is true. For example, third = 16 gives 16 and 0x11 = 16, while 17
                // gives 17 and 0 gives 0, so both of those rebuild.
                if (((third as Number).toInt() and 0x11) == 16 && composer.E()) {
                    composer.S()
                } else {
                    var builderHolder = composer.O()
                    if (builderHolder === R.l_2.a) {
                        builderHolder = v.h_2()
                        composer.i0(builderHolder)
                    }
                    val builder = builderHolder as v.h_2
                    // The builder is reused across invocations, so its list is emptied before
                    // target refills it; without this, earlier entries would remain.
                    builder.a.clear()
                    (target as Function1<Any?, Any?>)(builder)
                    builder.a(capture as v.b_2, composer, 0)
                }
                Unit
            }
            else -> {
                val down = first as w0.p_2
                val change = second as w0.p_2
                val offset = (third as j0.c_2).a
                val node = target as w.P_2
                if ((node.t as Function1<Any?, Boolean>)(down)) {
                    // The one-time setup runs while node.y is false. w_3 is created with
                    // Int.MAX_VALUE, 6 and null if it is absent, and y is set before O3.w_2.u is
                    // called, so later invocations skip this while y stays true.
                    if (!node.y) {
                        if (node.w_3 == null) {
                            node.w_3 = n4.l_2.b(Int.MAX_VALUE, 6, null)
                        }
                        node.y = true
                        O3.w_2.u(node.w0(), null, null, w.O_2(node, null), 3)
                    }
                    W2.L.S(capture as x0.c_2, down)
                    // delta comes from j0.c_2.g on change.c and the offset taken from third, and
                    // is sent to w_3 wrapped in w.t_2; a null w_3 skips the send.
                    val delta = j0.c_2.g(change.c, offset)
                    node.w_3?.h(w.t_2(delta))
                }
                Unit
            }
        }
    }
}
