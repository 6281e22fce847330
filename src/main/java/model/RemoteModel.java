/*
 * Abstract base whose equality, hash and string form read no instance data: every slot is null, so
 * any two RemoteModel instances compare equal and all share one hash code.
 */
package model;

import com.google.mlkit.common.sdkinternal.ModelType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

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
        com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        // Each toString lists modelName, baseModel and modelType, all with null values.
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
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    static {
        // The static block builds two empty EnumMaps keyed by ModelType and keeps neither.
        new EnumMap<>(ModelType.class);
        new EnumMap<>(ModelType.class);
    }
}
