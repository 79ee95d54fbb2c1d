/*
 * Immutable settings bundle of six fields (base URL, API key, model, endpoint path, timeout in
 * seconds and network route category), set once by the constructor and compared, hashed and
 * printed by value. Before storing anything, the constructor passes baseUrl, endpointPath and
 * networkRouteCategory to D3.l_2.f; apiKey and model are stored without that call.
 */
package app.asr2;

import hashing.HashHelper;
import strings.StringUtils;

public final class AsrConfig
{

    public final String apiKey;

    public final String baseUrl;

    public final String endpointPath;

    public final String model;

    public final String networkRouteCategory;

    /**
     * Whole seconds, stored exactly as given; nothing here rejects zero or negative values.
     */
    public final long timeoutSeconds;

    public AsrConfig( final String baseUrl, final String apiKey, final String model, final String endpointPath, final long timeoutSeconds, final String networkRouteCategory )
    {
        D3.l_2.f( baseUrl, "baseUrl" );
        D3.l_2.f( endpointPath, "endpointPath" );
        D3.l_2.f( networkRouteCategory, "networkRouteCategory" );
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.endpointPath = endpointPath;
        this.timeoutSeconds = timeoutSeconds;
        this.networkRouteCategory = networkRouteCategory;
    }

    /**
     * Compares the five string fields with D3.l_2.a and timeoutSeconds with !=, returning false at
     * the first mismatch; an object of any other type is never equal.
     */
    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof AsrConfig ) )
            return false;
        final AsrConfig asrConfig = ( AsrConfig ) o;
        if ( !D3.l_2.a( this.baseUrl, asrConfig.baseUrl ) )
            return false;
        if ( !D3.l_2.a( this.apiKey, asrConfig.apiKey ) )
            return false;
        if ( !D3.l_2.a( this.model, asrConfig.model ) )
            return false;
        if ( !D3.l_2.a( this.endpointPath, asrConfig.endpointPath ) )
            return false;
        if ( this.timeoutSeconds != asrConfig.timeoutSeconds )
            return false;
        if ( !D3.l_2.a( this.networkRouteCategory, asrConfig.networkRouteCategory ) )
            return false;
        if ( !D3.l_2.a( null, null ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Starts from baseUrl's hash times 31, then mixes in apiKey, model, endpointPath,
        // timeoutSeconds and networkRouteCategory in that order, each with multiplier 31.
        return StringUtils.mixString( HashHelper.mixLong( StringUtils.mixString( StringUtils.mixString( StringUtils.mixString( this.baseUrl.hashCode() * 31, 31, this.apiKey ), 31, this.model ), 31, this.endpointPath ), 31, this.timeoutSeconds ), 31, this.networkRouteCategory );
    }

    @Override
    public final String toString()
    {
        // Prints fields as name=value pairs in declaration order; appendAndBuild adds
        // networkRouteCategory and the closing text.
        final StringBuilder sb = new StringBuilder( "AsrConfig(baseUrl=" );
        sb.append( this.baseUrl );
        sb.append( ", apiKey=" );
        sb.append( this.apiKey );
        sb.append( ", model=" );
        sb.append( this.model );
        sb.append( ", endpointPath=" );
        sb.append( this.endpointPath );
        sb.append( ", timeoutSeconds=" );
        sb.append( this.timeoutSeconds );
        sb.append( ", networkRouteCategory=" );
        return StringUtils.appendAndBuild( sb, this.networkRouteCategory, ", dashScopeHints=null)" );
    }
}
