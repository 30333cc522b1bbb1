package dOooOdo

/** The security token source is one interface, [security.SecurityTokenProvider]. */
typealias SecurityTokenProvider = security.SecurityTokenProvider
