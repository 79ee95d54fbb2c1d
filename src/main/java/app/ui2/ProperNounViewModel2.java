/*
 * A ViewModel that holds a non-null TemplateLoader and exposes that loader's progressState as
 * stateFlow.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import app.settings.TemplateLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ProperNounViewModel2 extends ViewModel {

    public final TemplateLoader repository;
    public final R3.K_2 stateFlow;

    public ProperNounViewModel2(TemplateLoader repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // progressState is read once here, so stateFlow keeps whatever object the field held at
        // construction.
        this.stateFlow = repository.progressState;
    }
}
