package app.settings

import java.security.GeneralSecurityException

/**
 * A signed catalog older than the baseline version: the verifier keeps it apart from format
 * errors, and the template sync answers it with its own message.
 */
class CatalogBaselineException(message: String) : GeneralSecurityException(message)
