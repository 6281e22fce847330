// Stands in for ML Kit's com.google.mlkit.common.sdkinternal.ModelType: the kinds of remote model.
package com.google.mlkit.common.sdkinternal;

public enum ModelType {
    UNKNOWN,
    BASE,
    AUTOML,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK
}
