/*
 * Tests how StateHolder.setStack builds the quick panel's layer stack and how a kind-11
 * DispatchAction steps back through it. Each test builds its own StateHolder(0) and reads the
 * stack from holder.owner and the page and row from holder.registry.
 */
package vibration;

import static org.junit.Assert.assertEquals;

import app.asr.DispatchAction;
import app.text.PrivateEvalState;
import app.voice.Alignment;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

/** The quick panel's layer stack (StateHolder.setStack) and its back step (DispatchAction kind 11). */
public class PanelLayerStackTest {
    private static List<?> stack(StateHolder holder) {
        // The cast throws if owner holds another type.
        return (List<?>) ((R.g0_2) holder.owner).getValue();
    }

    @Test
    public void backSelectsTheLayerBelowAndPopsToIt() {
        StateHolder holder = new StateHolder(0);
        // Back hands the layer below to this callback, which selects it again through setStack;
        // the stack then ends at that layer.
        Function1<Object, Unit> select = mode -> {
            holder.setStack((Alignment) mode);
            return Unit.INSTANCE;
        };
        holder.setStack(Alignment.Letters);
        holder.setStack(Alignment.Numbers);
        holder.setStack(Alignment.Symbols);
        assertEquals(Arrays.asList(Alignment.Letters, Alignment.Numbers, Alignment.Symbols), stack(holder));

        new DispatchAction(select, 11, holder).b();
        assertEquals(Arrays.asList(Alignment.Letters, Alignment.Numbers), stack(holder));
        new DispatchAction(select, 11, holder).b();
        assertEquals(Arrays.asList(Alignment.Letters), stack(holder));
        // Nothing below the last layer: back closes the stack.
        new DispatchAction(select, 11, holder).b();
        assertEquals(Arrays.asList(), stack(holder));
    }

    @Test
    public void aLayerSelectedAgainWithoutBackIsPushedAndOnlySymbolsKeepsItsPlace() {
        StateHolder holder = new StateHolder(0);
        PrivateEvalState place = (PrivateEvalState) holder.registry;
        holder.setStack(Alignment.Letters);
        holder.setStack(Alignment.Symbols);
        ((R.g0_2) place.pageState).setValue(3);
        place.rowIndex = 2;
        // Selecting the top layer again keeps Symbols' page 3 and row 2.
        holder.setStack(Alignment.Symbols);
        assertEquals(3, ((R.g0_2) place.pageState).getValue());
        assertEquals(2, place.rowIndex);
        // Letters, chosen without back, is pushed as a third entry, and page and row then read 1
        // and 0.
        holder.setStack(Alignment.Letters);
        assertEquals(Arrays.asList(Alignment.Letters, Alignment.Symbols, Alignment.Letters), stack(holder));
        assertEquals(1, ((R.g0_2) place.pageState).getValue());
        assertEquals(0, place.rowIndex);
    }
}
