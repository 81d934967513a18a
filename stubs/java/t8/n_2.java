package t8;

import com.google.gson.Gson;

/** Shrunk name of {@link Gson} as AppUtils calls it: {@code b} is fromJson, {@code e} is toJson. */
public final class n_2 {
    private final Gson gson = new Gson();

    public Object b(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    public String e(Object value) {
        return gson.toJson(value);
    }
}
