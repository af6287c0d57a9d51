/*
 * Immutable key-to-long pair with value equality: equals compares key and value with null-aware
 * checks, and hashCode folds the value hash into the key hash, counting a null value as 0, so
 * equal pairs hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
	
	public final String key;
	
	public final Long value;

	public Preference(String key, Long value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Preference)) {
			return false;
		}

		Preference other = (Preference) obj;

		if (!Intrinsics.areEqual(this.key, other.key)) {
			return false;
		}

		if (!Intrinsics.areEqual(value, other.value)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int result = key.hashCode();
		result = 31 * result + (value == null ? 0 : value.hashCode());
		return result;

	}

	@Override
	public final String toString() {
		return "Preference(key=" + key + ", value=" + value + ")";
	}
}
