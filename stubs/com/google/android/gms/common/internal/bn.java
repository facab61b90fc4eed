// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.internal;

// toString helper: ClassName{name=value, ...}.
public final class bn {
    private final StringBuilder text;
    private String separator = "";

    private bn(Object object) {
        text = new StringBuilder(object.getClass().getSimpleName()).append('{');
    }

    public static bn a(Object object) {
        return new bn(object);
    }

    public bn a(String name, Object value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
