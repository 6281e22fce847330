package model;

import b2.OptionsChecks;

import java.util.Arrays;
import java.util.EnumMap;

/**
 * Every RemoteModel equals every other RemoteModel and all share one hash code, because only nulls
 * are compared and hashed. toString prints each listed field as null.
 */
public abstract class RemoteModel {
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[] {
                        null,
                        null,
                        null
                }
        );
    }

    @Override
    public String toString() {
        q2.ToStringHelper helper = new q2.ToStringHelper("RemoteModel");
        helper.add("modelName", null);
        helper.add("baseModel", null);
        helper.add("modelType", null);
        return helper.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        else if (!(object instanceof RemoteModel)) {
            return false;
        }
        RemoteModel mobileModel = (RemoteModel) object;
        return OptionsChecks.equal(null, null) && OptionsChecks.equal(null, null) && OptionsChecks.equal(null, null);
    }

    static {
        new EnumMap<>(d6.ModelType.class);
        new EnumMap<>(d6.ModelType.class);
    }
}
