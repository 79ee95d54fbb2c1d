/*
 * Wraps CatalogFetch as a suspend function of one string, run on the IO dispatcher.
 */
package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringFetchCoroutine : suspend (String) -> Any? {
    override suspend fun invoke(args: String): Any? {
        return withContext(Dispatchers.IO) {
            CatalogFetch(args)
        }
    }
}
