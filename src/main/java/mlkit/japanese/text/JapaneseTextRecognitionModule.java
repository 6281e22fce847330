/*
 * Gives ML Kit the fixed identity of a bundled Japanese text recognizer through
 * TextRecognizerOptionsInterface: module name, creator class, module id and the two numeric codes
 * are constants. The executor passed to the constructor is the only per-instance state. Two
 * instances are equal exactly when their executors are equal by Objects.equals, and a null
 * executor equals another null.
 */
package mlkit.japanese.text;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Options describing the bundled Japanese text recognition module.
 */
public final class JapaneseTextRecognitionModule
implements TextRecognizerOptionsInterface {
    /**
     * Executor compared in equals and hashCode; the constructor argument is stored here.
     */
    public final Executor executor;
    
    public JapaneseTextRecognitionModule(final Executor executor) {
		super();
		this.executor = executor;
	}
    
    @Override
    public final String getModuleName() {
        return "text-recognition-japanese";
    }
    
    @Override
    public final String getCreatorClassName() {
        return "com.google.mlkit.vision.text.bundled.japanese.internal.BundledJapaneseTextRecognizerCreator";
    }
    
    @Override
    public final boolean isBundled() {
        return true;
    }
    
    @Override
    public final int getModuleCode() {
        return 24318;
    }
    
    @Override
    public final int getLanguageCode() {
        return 4;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof JapaneseTextRecognitionModule)) {
            return false;
        }
        final JapaneseTextRecognitionModule japaneseTextRecognitionModule = (JapaneseTextRecognitionModule)obj;
        return Objects.equals(executor, japaneseTextRecognitionModule.executor);
    }
    
    @Override
    public final String getModuleId() {
        return "com.google.mlkit.dynamite.text.japanese";
    }
    
    @Override
    public int hashCode() {
		// Hashing a one-element array depends only on the executor, the same single field equals
		// compares, so equal instances get equal hash codes.
		return (Arrays.hashCode(new Object[]{ executor }));
	}
}
