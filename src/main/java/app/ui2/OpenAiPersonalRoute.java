/*
 * Value holder for one route: its id, role, model and request profile, plus whether it must stay
 * selected, with field-by-field equality, hashing and text output.
 */
package app.ui2;

import strings.StringUtils;
import hashing.HashHelper;

public final class OpenAiPersonalRoute {
    public final String id;
    public final String role;

    public final String model;
    public final String requestProfileId;
    public final boolean mustRemainSelected;

    /**
     * role is the only String argument that is not passed to D3.l_2.f.
     */
    public OpenAiPersonalRoute(String id, String role, String model, String requestProfileId, boolean mustRemainSelected) {
        D3.l_2.f(id, "id");
        D3.l_2.f(model, "model");
        D3.l_2.f(requestProfileId, "requestProfileId");
        this.id = id;
        this.role = role;
        this.model = model;
        this.requestProfileId = requestProfileId;
        this.mustRemainSelected = mustRemainSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenAiPersonalRoute)) {
            return false;
        }
        OpenAiPersonalRoute openAiPersonalRoute = (OpenAiPersonalRoute) obj;
        if (!D3.l_2.a(this.id, openAiPersonalRoute.id)) {
            return false;
        }
        if (!D3.l_2.a(this.role, openAiPersonalRoute.role)) {
            return false;
        }
        if (!D3.l_2.a(this.model, openAiPersonalRoute.model)) {
            return false;
        }
        if (!D3.l_2.a(this.requestProfileId, openAiPersonalRoute.requestProfileId)) {
            return false;
        }
        if (this.mustRemainSelected != openAiPersonalRoute.mustRemainSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() seeds the chain, then role, model and requestProfileId are folded in with
        // 31. mustRemainSelected is added last through Boolean.hashCode, which is 1231 for true
        // and 1237 for false, so two routes that differ only in the flag have hashes 6 apart.
        return Boolean.hashCode(this.mustRemainSelected) + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(this.id.hashCode() * 31, 31, this.role), 31, this.model), 31, this.requestProfileId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenAiPersonalRoute(id=");
        sb.append(this.id).append(", role=");
        sb.append(this.role).append(", model=");
        sb.append(this.model).append(", requestProfileId=");
        sb.append(this.requestProfileId).append(", mustRemainSelected=");
        // HashHelper.appendClosing receives the builder, the flag and the closing parenthesis, and
        // finishes the text begun by the appends above.
        return HashHelper.appendClosing(sb, this.mustRemainSelected, ")");
    }
}
