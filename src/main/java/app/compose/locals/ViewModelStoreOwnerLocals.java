/*
 * Declares a composition local for the ViewModelStoreOwner whose default factory yields null, and
 * resolves the current owner during composition. The local is read first; only if it holds nothing
 * does the code look up the owner attached to the tree of the local View, so the result can still
 * be null when neither source has one.
 */
package app.compose.locals;

import androidx.compose.runtime.Composer;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.ProvidableLocal;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelStoreOwnerLocals {
   public static final ProvidableLocal LocalViewModelStoreOwner;

   static {
      NullSupplier defaultFactory = NullSupplier.INSTANCE;
      EmptyMarker policy = EmptyMarker.INSTANCE;
      LocalViewModelStoreOwner = new ProvidableLocal(defaultFactory, policy);
   }

   public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
      composer.startReplaceGroup(-584162872);
      ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(LocalViewModelStoreOwner);
      // The inner replace group is opened only on this fallback path and is closed before the
      // outer group, so group starts and ends stay paired on both paths.
      if (owner == null) {
         // Nothing provided: fall back to the owner attached to the current view tree
         composer.startReplaceGroup(1382572291);
         owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
         composer.end(false);
      }
      composer.end(false);
      return owner;
   }
}
