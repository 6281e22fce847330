/*
 * Carries the outcome of a recognition: the image, a string-keyed data map and an optional error
 * with a number. Instances are made only through Builder, which starts with an empty Image, an
 * empty ordered map and no error. Each Builder setter returns the same builder, so calls can be
 * chained. The accessors turn absent data into an empty map or JSON null, and an absent error into
 * code 0 with an empty message.
 */
package jp.zentaro.aiocr.core

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonNull

import java.io.IOException
import java.io.StringWriter
import java.util.LinkedHashMap

class RecognitionResult {

    private val _image: Image
    private val _data: Map<String, Any>?
    private val _error: Error?

    companion object {
        val RECOGNIZATION_ERROR = 100
    }

    private constructor(image: Image, data: Map<String, Any>?, error: Error?) {
        this._image = image
        this._data = data
        this._error = error
    }

    fun getImage(): Image {
        return _image
    }

    val data: Map<String, Any>
        get() = _data ?: emptyMap()

    /**
     * Serializes with Gson using the map's runtime class, and a null map gives the JSON literal
     * null. Builder always passes a map, so in practice the result is the map's entries as a JSON
     * object.
     */
    val json: String get() {
        val instance = Gson()
        val json: String
        val data = _data
        if (data == null) {
            val writer = StringWriter()
            try {
                instance.toJson(JsonNull.INSTANCE, instance.newJsonWriter(writer))
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            json = writer.toString()
        } else {
            val writer = StringWriter()
            try {
                instance.toJson(data, data.javaClass, instance.newJsonWriter(writer))
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            json = writer.toString()
        }
        return json
    }

    fun getErrorNumber(): Int {
        return if (_error == null) 0 else _error.errorNo
    }

    val errrorMessage: String get() {
        return if (_error == null) "" else _error.message
    }

    val hasError: Boolean
        get() = _error != null

    class Error(val message: String, val errorNo: Int)

    class Builder {
        private var _image: Image
        private var _data: MutableMap<String, Any>
        private var _error: Error?

        constructor() {
            this._image = Image()
            // LinkedHashMap keeps insertion order, so the JSON output lists keys in the order put
            // or set added them.
            this._data = LinkedHashMap()
            this._error = null
        }

        fun build(): RecognitionResult {
            return RecognitionResult(_image, _data, _error)
        }

        fun error(message: String, no: Int): Builder {
            _error = Error(message, no)
            return this
        }

        fun image(img: Image): Builder {
            _image = img
            return this
        }

        fun put(key: String, value: Any): Builder {
            _data.put(key, value)
            return this
        }

        fun set(map: Map<String, Any>): Builder {
            _data.putAll(map)
            return this
        }
    }
}
