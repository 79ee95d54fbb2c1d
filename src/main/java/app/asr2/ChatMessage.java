/*
 * Value type for one chat turn with a role and a content string. It is built either directly or by
 * ChatMessageSerializer through the mask constructor, and Companion hands out that serializer.
 */
package app.asr2;

import strings.StringUtils;

public final class ChatMessage
{
    public static final ChatMessageCompanion Companion = new ChatMessageCompanion();

    public final String content;

    public final String role;

    /**
     * Constructor used by the generated serializer; each bit of the mask marks a field that was read.
     */
    public ChatMessage( final int seenFields, final String role, final String content )
    {
        // Both bit 0x1 (role) and bit 0x2 (content) must be set; a mask of 0x1 alone, for example,
        // fails this test and the fields are never assigned.
        if ( ( seenFields & 0x3 ) != 0x3 )
        {
            b4.O_2.f( seenFields, 3, ChatMessageSerializer.instance.d() );
            throw null;
        }
        this.role = role;
        this.content = content;
    }

    /**
     * Only content goes through D3.l_2.f here; role is stored as given.
     */
    public ChatMessage( final String role, final String content )
    {
        D3.l_2.f( content, "content" );
        this.role = role;
        this.content = content;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof ChatMessage ) )
            return false;
        final ChatMessage chatMessage = ( ChatMessage ) o;
        if ( !D3.l_2.a( this.role, chatMessage.role ) )
            return false;
        if ( !D3.l_2.a( this.content, chatMessage.content ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Usual 31-multiplier combine: role's hash times 31, plus content's hash.
        final int hashCode = this.role.hashCode() * 31;
        return this.content.hashCode() + hashCode;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "ChatMessage(role=" );
        sb.append( this.role );
        sb.append( ", content=" );
        return StringUtils.appendAndBuild( sb, this.content, ")" );
    }
}
