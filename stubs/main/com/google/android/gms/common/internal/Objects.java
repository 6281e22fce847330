// Stands in for com.google.android.gms.common.internal.Objects (play-services-basement): the
// ToStringHelper that model.RemoteModel prints itself with.
package com.google.android.gms.common.internal;

public final class Objects {
    private Objects() {
    }

    public static final class ToStringHelper {
        private final StringBuilder fields = new StringBuilder();
        private final String name;

        public ToStringHelper(String name) {
            this.name = name;
        }

        public ToStringHelper add(String key, Object value) {
            if (fields.length() > 0) {
                fields.append(", ");
            }
            fields.append(key).append('=').append(value);
            return this;
        }

        @Override
        public String toString() {
            return name + "{" + fields + "}";
        }
    }
}
