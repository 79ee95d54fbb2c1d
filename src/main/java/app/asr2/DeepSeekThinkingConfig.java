/*
 * Value holding one property, the thinking type string. The no-argument constructor fixes it to
 * "disabled", and DeepSeekThinkingConfigSerializer uses the mask constructor when reading.
 */
package app.asr2;

import strings.StringUtils;

public final class DeepSeekThinkingConfig
{
    public static final DeepSeekThinkingConfigCompanion Companion;

    public final String type;

    static
    {
        Companion = new DeepSeekThinkingConfigCompanion();
    }

    /**
     * Constructor used by the generated serializer; the mask tells whether the field was read.
     */
    public DeepSeekThinkingConfig( final String type, final int seenFields )
    {
        // Bit 0x1 is the only property; a mask of 0 means type never appeared in the input, and
        // the object is not built.
        if ( ( seenFields & 0x1 ) != 0x1 )
        {
            b4.O_2.f( seenFields, 1, DeepSeekThinkingConfigSerializer.INSTANCE.d() );
            throw null;
        }
        this.type = type;
    }

    /**
     * Every instance built this way has type "disabled", so any two of them are equal.
     */
    public DeepSeekThinkingConfig()
    {
        this.type = "disabled";
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof DeepSeekThinkingConfig ) )
            return false;
        final DeepSeekThinkingConfig deepSeekThinkingConfig = ( DeepSeekThinkingConfig ) o;
        if ( !D3.l_2.a( this.type, deepSeekThinkingConfig.type ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash uses type alone, matching equals, which compares only type.
        return this.type.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "DeepSeekThinkingConfig(type=" );
        return StringUtils.appendAndBuild( sb, this.type, ")" );
    }
}
