/*
 * Builds a raw, mutable lookup from model class to factory provider out of a set of registrations
 * passed once to the constructor.
 */
package model;

import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RemoteModelRegistry {
    public final Map factories = new HashMap();

    public static class Registration {
        public final Class modelClass;
        public final Provider factory;

        public <RemoteT extends RemoteModel> Registration(Class<RemoteT> cls, Provider<Object> factory) {
            this.modelClass = cls;
            this.factory = factory;
        }
    }

    public RemoteModelRegistry(Set<Registration> registrations) {
        Iterator it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = (Registration) it.next();
            // If two registrations share a class, the one met later in the set's iteration order
            // wins, so the result depends on the set passed in.
            this.factories.put(registration.modelClass, registration.factory);
        }
    }
}
