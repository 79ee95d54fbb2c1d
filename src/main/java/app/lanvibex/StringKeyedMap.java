/*
 * LinkedHashMap meant for String keys and ChatTransport values; its lookup and removal overrides
 * answer at once for arguments of any other type instead of asking the map.
 */
package app.lanvibex;

import app.asr2.ChatTransport;

import java.util.LinkedHashMap;

public final class StringKeyedMap extends LinkedHashMap {
	/**
	 * bl is LinkedHashMap's accessOrder flag: when true, each get moves its entry to the end, so
	 * iteration runs from least to most recently used.
	 */
	public StringKeyedMap(int n, float f, boolean bl) {
		super(n, f, bl);
	}

	public final boolean containsKey(Object object) {
		if (!(object instanceof String)) {
			return false;
		}
		return super.containsKey((Object)((String)object));
	}

	public final boolean containsValue(Object object) {
		if (!(object instanceof ChatTransport)) {
			return false;
		}
		return super.containsValue((ChatTransport)object);
	}

	public final Object get(Object object) {
		if (!(object instanceof String)) {
			return null;
		}
		return (ChatTransport)super.get((Object)((String)object));
	}

	public final Object getOrDefault(Object object, Object object2) {
		if (!(object instanceof String)) {
			return object2;
		}
		// A non-String key returns object2 as given; otherwise a non-null default that is not a
		// ChatTransport throws ClassCastException.
		return (ChatTransport)super.getOrDefault((Object)((String)object), (ChatTransport)object2);
	}

	public final Object remove(Object object) {
		if (!(object instanceof String)) {
			return null;
		}
		return (ChatTransport)super.remove((Object)((String)object));
	}

	public final boolean remove(Object object, Object object2) {
		if (!(object instanceof String)) {
			return false;
		}
		if (!(object2 instanceof ChatTransport)) {
			return false;
		}
		return super.remove((Object)((String)object), (ChatTransport)object2);
	}
}
