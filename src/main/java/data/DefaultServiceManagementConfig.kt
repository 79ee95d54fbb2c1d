package data

/**
 * The hosted default service's management settings (the component's DefaultServiceManagementConfig,
 * read by the management client app.settings.ConfigFetcher as its buildInfo): the client build every
 * call reports, and the service's base URL. baseUrl null means the built-in service URL; the tests
 * and the start example set it to the local stand-in server on 127.0.0.1.
 */
class DefaultServiceManagementConfig(@JvmField val clientBuild: Long = 374L) {
    @JvmField
    @Volatile
    var baseUrl: String? = null
}
