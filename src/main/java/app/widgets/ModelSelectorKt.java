package app.widgets;

import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;

import app.settings.AppSettings;
import app.ui.ModelSelectionKey;
import app.ui2.LanveVelSetupViewModel;

import kotlin.jvm.functions.Function1;

/** The model choice row (ComposableWrapper kind 2 redraws it). */
public final class ModelSelectorKt {
    private ModelSelectorKt() {
    }

    /** The key as a row; a click hands it to onSelect. */
    public static void ModelSelector(ModelSelectionKey key, AppSettings settings, LanveVelSetupViewModel viewModel, Function1 onSelect,
            R.p_2 composer, int changed) {
        ScreenNode row = ScreenTree.add("item", String.valueOf(key));
        row.value = key;
        row.onClick = () -> onSelect.invoke(key);
    }
}
