package app.propernoun

/**
 * The stored proper-noun candidates: at most 200 terms, kept as JSON in the preferences store.
 * Written in Kotlin so Kotlin callers see update as the suspend function ProperNounRepositoryImpl
 * implements.
 */
interface ProperNounRepository {

    /** Applies transform to the stored candidate list, stores its result and returns it. */
    suspend fun update(transform: (List<ProperNounCandidate>) -> List<ProperNounCandidate>): List<ProperNounCandidate>
}
