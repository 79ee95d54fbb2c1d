/*
 * Value for one sentence message: task id, sentence id, text, and whether it is final. taskId and
 * text go through D3.l_2.f, and equals, hashCode and toString cover all four fields in the order
 * taskId, id, text, isFinal.
 */
package app.asr2;

import hashing.HashUtils;
import hashing.HashHelper;
import strings.StringUtils;

public final class QwenMessageSentence
{
    public final boolean isFinal;

    public final int id;

    public final String taskId;

    public final String text;

    /**
     * The parameter order (id, taskId, text, isFinal) differs from the field order that equals and
     * toString use, which starts with taskId.
     */
    public QwenMessageSentence( final int id, final String taskId, final String text, final boolean isFinal )
    {
        D3.l_2.f( taskId, "taskId" );
        D3.l_2.f( text, "text" );
        this.taskId = taskId;
        this.id = id;
        this.text = text;
        this.isFinal = isFinal;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if ( this == o )
            return true;
        if ( !( o instanceof QwenMessageSentence ) )
            return false;
        final QwenMessageSentence qwenMessageSentence = ( QwenMessageSentence ) o;
        if ( !D3.l_2.a( this.taskId, qwenMessageSentence.taskId ) )
            return false;
        if ( this.id != qwenMessageSentence.id )
            return false;
        if ( !D3.l_2.a( this.text, qwenMessageSentence.text ) )
            return false;
        if ( this.isFinal != qwenMessageSentence.isFinal )
            return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Starts with taskId's hash times 31, mixes id and then text with multiplier 31, and adds
        // Boolean.hashCode of isFinal last (1231 for true, 1237 for false).
        return Boolean.hashCode( this.isFinal ) + StringUtils.mixString( HashUtils.mixInt( this.id, this.taskId.hashCode() * 31, 31 ), 31, this.text );
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder( "QwenMessageSentence(taskId=" );
        sb.append( this.taskId );
        sb.append( ", id=" );
        sb.append( this.id );
        sb.append( ", text=" );
        sb.append( this.text );
        sb.append( ", isFinal=" );
        return HashHelper.appendAndBuild( sb, this.isFinal, ")" );
    }
}
