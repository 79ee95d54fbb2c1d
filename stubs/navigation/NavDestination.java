// Stands in for androidx.navigation.NavDestination: a route pattern ("settings/terms?source={source}"), its arguments, the navigator that shows it and the content it shows.
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgument;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavDestination {
    public final String navigatorName;
    public String route;
    public int id;
    public final Map<String, NavArgument> arguments = new LinkedHashMap<>();
    /** What a composable or dialog destination shows: a composable lambda of (scope, entry, composer, changed). */
    public Object content;
    public O1.z_2 parent;

    public NavDestination(String navigatorName) {
        this.navigatorName = navigatorName;
    }

    public void setRoute(String route) {
        this.route = route;
        this.id = route == null ? 0 : ("android-app://androidx.navigation/" + route).hashCode();
    }

    public String getRoute() {
        return route;
    }

    public void addArgument(String name, NavArgument argument) {
        arguments.put(name, argument);
    }

    private static String pathOf(String route) {
        int query = route.indexOf('?');
        return query < 0 ? route : route.substring(0, query);
    }

    private static Map<String, String> queryOf(String route) {
        Map<String, String> query = new LinkedHashMap<>();
        int start = route.indexOf('?');
        if (start < 0) {
            return query;
        }
        for (String pair : route.substring(start + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    /**
     * The arguments the given route fills in when it matches this destination's pattern, or null.
     * Path segments "{name}" match any segment; query parameters of the pattern may be left out.
     */
    public Bundle matchRoute(String actual) {
        if (route == null) {
            return null;
        }
        String[] patternPath = pathOf(route).split("/", -1);
        String[] actualPath = pathOf(actual).split("/", -1);
        if (patternPath.length != actualPath.length) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < patternPath.length; i++) {
            String segment = patternPath[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                values.put(segment.substring(1, segment.length() - 1), URLDecoder.decode(actualPath[i], StandardCharsets.UTF_8));
            } else if (!segment.equals(actualPath[i])) {
                return null;
            }
        }
        Map<String, String> patternQuery = queryOf(route);
        Map<String, String> actualQuery = queryOf(actual);
        for (Map.Entry<String, String> parameter : actualQuery.entrySet()) {
            String placeholder = patternQuery.get(parameter.getKey());
            if (placeholder == null) {
                return null;
            }
            if (placeholder.startsWith("{") && placeholder.endsWith("}")) {
                values.put(placeholder.substring(1, placeholder.length() - 1), parameter.getValue());
            } else if (!placeholder.equals(parameter.getValue())) {
                return null;
            }
        }
        return toArguments(values);
    }

    /** Parses the values by their arguments' types and adds the defaults of those left out. */
    public Bundle toArguments(Map<String, String> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, NavArgument> entry : arguments.entrySet()) {
            String name = entry.getKey();
            NavArgument argument = entry.getValue();
            if (values.containsKey(name)) {
                entry.getValue().type.put(bundle, name, argument.type.parseValue(values.get(name)));
            } else if (argument.isDefaultValuePresent) {
                argument.type.put(bundle, name, argument.defaultValue);
            }
        }
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (!arguments.containsKey(value.getKey())) {
                bundle.putString(value.getKey(), value.getValue());
            }
        }
        return bundle;
    }

    /** How many of the route's query parameters this destination names (the better match names more). */
    public int queryScore(String actual) {
        return queryOf(actual).size();
    }

    /** hasRoute(route, arguments): the route is this destination's pattern, or matches it with the same arguments. */
    public boolean d(String other, Bundle args) {
        if (other.equals(route)) {
            return true;
        }
        Bundle matched = matchRoute(other);
        if (matched == null) {
            return false;
        }
        if (args == null) {
            return matched.isEmpty();
        }
        for (String key : matched.keySet()) {
            Object value = matched.get(key);
            if (value == null ? args.get(key) != null : !value.equals(args.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") route=" + route;
    }
}
