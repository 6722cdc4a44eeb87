/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * One request as the handlers see it: its parameters, the signed-in user, and the helpers every
 * feature shares (failures, paging, money, JSON objects).
 */
package com.welrero.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A handler's answer: the envelope's data, never null. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refused request: becomes {"code":code,"message":message,"data":{}}. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final State state;
    public final State.User user;

    Req(String method, String path, Map<String, String> params, State state, State.User user) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.state = state;
        this.user = user;
    }

    /** The parameter's value, "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The parameter's value; refuses the request with msg when it is empty. */
    public String need(String name, String msg) {
        String v = p(name);
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    /** The requested page (1-based) of list, by "page" and "pagesize"/"perPage" (default 10). */
    public <T> List<T> page(List<T> list) {
        int page = Math.max(1, intParam("page", 1));
        int size = intParam("pagesize", intParam("perPage", 10));
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A JSON object from key, value pairs, in order; null values are left out. */
    public static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    public static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    public static String str(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
