/*
 * Wraps one ListStyle value. Two instances are equal when their preference fields are the same
 * reference by ==, and hashCode and toString come from that field alone.
 */
package app.rewrite;

public final class CurrentPreference {
	public final ListStyle preference;

	public CurrentPreference(ListStyle preference) {
		this.preference = preference;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof CurrentPreference)) {
			return false;
		}

		CurrentPreference preference = (CurrentPreference) object;
		return this.preference == preference.preference;
	}

	public final int hashCode() {
		return this.preference.hashCode();
	}

	public final String toString() {
		return "Current(preference=" + this.preference + ")";
	}
}
