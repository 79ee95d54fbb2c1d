package app.settings

/** The refresh of the kept grant (posted to grants/refresh with the grant's bearer). */
object AsrPhase : RedeemRequest

/** The first grant of this install (posted to grants/bootstrap with the install subject). */
object QualityReason : RedeemRequest
