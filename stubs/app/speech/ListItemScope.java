// Stand-in for androidx.compose.foundation.lazy.LazyItemScope under the invented name app.speech.ListItemScope (A.c_2, the scope an item gets, is one).
package app.speech;

public interface ListItemScope {
}
