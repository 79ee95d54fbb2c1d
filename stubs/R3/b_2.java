// Stands in for kotlinx.coroutines.flow.ChannelAsFlow (minified): consumeAsFlow (consume) or receiveAsFlow of a channel.
package R3;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class b_2 implements f_2 {
    private final Flow<Object> flow;

    @SuppressWarnings("unchecked")
    public b_2(ReceiveChannel<?> channel, boolean consume) {
        ReceiveChannel<Object> c = (ReceiveChannel<Object>) channel;
        this.flow = consume ? FlowKt.consumeAsFlow(c) : FlowKt.receiveAsFlow(c);
    }

    @Override
    public Object b(g_2 collector, s3.d_2 continuation) {
        return flow.collect(collector, continuation);
    }
}
