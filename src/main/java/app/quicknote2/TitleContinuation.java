/*
 * Resumable frame: it keeps the service, chunk list, the two texts and the last result between
 * suspensions of generateTitle.
 */
package app.quicknote2;

import java.util.ArrayList;

// Suspension state for DefaultServiceViewModel.generateTitle.
public final class TitleContinuation extends u3.c_2 {
    public DefaultServiceViewModel spilledService;
    public ArrayList chunks;
    public String firstText;
    public final DefaultServiceViewModel service;
    public String secondText;
    public Object result;
    public int resultFlags;

    public TitleContinuation(DefaultServiceViewModel defaultServiceViewModel, s3.d_2 continuation) {
        super(continuation);
        this.service = defaultServiceViewModel;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Records the resumed value and sets the sign bit of resultFlags before re-entering
        // generateTitle with null arguments and this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.generateTitle(null, null, null, this);
    }
}
