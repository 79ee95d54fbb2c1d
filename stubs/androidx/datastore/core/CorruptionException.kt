// Stands in for androidx.datastore.core.CorruptionException: the file of a data store could not be read back.
package androidx.datastore.core

import java.io.IOException

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
