// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface: the members
// that the in-tree options (mlkit.japanese.text.JapaneseTextRecognitionModule) implement.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getModuleName();

    String getCreatorClassName();

    boolean isBundled();

    int getModuleCode();

    int getLanguageCode();

    String getModuleId();
}
