/*
 * Builds a Retrofit client for FourbsService on first request and caches it for reuse, with
 * five-minute timeouts, the shared interceptors and a Moshi converter. The callApi extension runs
 * a suspend request in the caller's coroutine scope and hands its receiver to the request lambda.
 * Passing the cached RetrofitFourbsInstance as that receiver gives the lambda its service. Each
 * outcome is delivered by launching in BindingAdapters.callbackScope() rather than inside the
 * request coroutine.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.base

import android.content.Context
import android.util.Log
import com.dranora.w7.membersnaviandroidapp.BuildConfig
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.HttpDataSource
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.FourbsService
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.FourbsServiceUtil
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import k2.BindingAdapters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

abstract class FourbsHttpDataSourceBase(appContext: Context): HttpDataSource {


    /**
     * Stays null until the first generateFourbsRetrofitInstance call and is never cleared here, so
     * changing appContext afterwards does not change the base URL already built in.
     */
    private var _recycleFourbsRetrofitInstance: RetrofitFourbsInstance? = null


    open var appContext: Context = appContext


    /**
     * Holds the runtime class's simple name, so logs and the interceptor show the concrete
     * subclass.
     */
    val TAG: String = javaClass.simpleName


    fun generateFourbsRetrofitInstance(): RetrofitFourbsInstance {

        if (_recycleFourbsRetrofitInstance == null) {

            val service                                 = Retrofit.Builder()

                    .baseUrl                           (appContext.getString(R.string.fourbs_api_base_url))

                    .client(run {

                        val okHttpBuilder               = OkHttpClient.Builder()

                        // A stalled connect or read can hold the request coroutine up to five
                        // minutes before it ends in onNetworkError.
                        okHttpBuilder.connectTimeout   (5L, TimeUnit.MINUTES)

                        okHttpBuilder.readTimeout      (5L, TimeUnit.MINUTES)

                        // Interceptors must be added before build(), because a client built
                        // without them would not pick them up later.
                        FourbsServiceUtil.addInterceptor(TAG, okHttpBuilder)

                        okHttpBuilder.build()
                    })

                    .addConverterFactory(run {

                        val retrofitBuilder             = Moshi.Builder()

                        // Converts BigDecimal values to and from their string form.
                        retrofitBuilder.add(object {

                            // A value that does not parse, such as "abc", yields null instead of
                            // throwing, while "12.50" becomes BigDecimal 12.50.
                            @FromJson
                            fun fromJson(string: String) = string.toBigDecimalOrNull()

                            @ToJson
                            fun toJson(value: BigDecimal) = value.toString()
                        })

                        // Moshi consults adapters in the order they were added, so the BigDecimal
                        // adapter above takes precedence over reflection-based Kotlin adapters.
                        retrofitBuilder.add            (KotlinJsonAdapterFactory())

                        val retrofit                    = retrofitBuilder.build()

                        MoshiConverterFactory.create   (retrofit)
                    })

                    .build()

                    .create                            (FourbsService::class.java)

            _recycleFourbsRetrofitInstance = RetrofitFourbsInstance(service)
        }

        // The assertion holds because the branch above assigns the field whenever it was null.
        return _recycleFourbsRetrofitInstance!!
    }


    /**
     * The receiver is passed unchanged to callApi, so the lambda can reach the service through it.
     */
    fun <SUCCESS_RESPONSE, RETROFIT_INSTANCE> RETROFIT_INSTANCE.callApi(

                                scope                           : CoroutineScope,

                                tag                             : String,

                                callApi                         : suspend (RETROFIT_INSTANCE) -> Response<SUCCESS_RESPONSE>,

                                callback                        : (SUCCESS_RESPONSE, Headers) -> Unit,

                                onServerError                   : (Int) -> Unit,

                                onNetworkError                  : (Throwable) -> Unit
    ) {

        // Because the request runs in the caller's scope, cancelling that scope stops the request.
        scope.launch {

            // Any Throwable from callApi other than cancellation, such as an I/O failure or a JSON
            // conversion error, goes to onNetworkError. Exactly one of the three outcome callbacks
            // is dispatched per call.
            try {

                val result = callApi.invoke(this@callApi)

                // isSuccessful covers HTTP codes 200 to 299. Any other code, for example 404, or a
                // success without a body, is passed to onServerError.
                if (result.isSuccessful && result.body() != null) {

                    val response = result.body()

                    val headers = result.headers()

                    // Response and headers are captured first, so the callback only reads values
                    // and does not touch the Response again.
                    BindingAdapters.callbackScope().launch {

                        if (BuildConfig.DEBUG) Log.d(TAG, "$tag callApi() success. 1/2 /response:$response")

                        if (BuildConfig.DEBUG) Log.d(TAG, "$tag callApi() success. 2/2 /headers:$headers")

                        // The body was checked non-null above, so this assertion holds.
                        callback(response!!, headers)
                    }
                }
                else {

                    val httpCode = result.code()

                    BindingAdapters.callbackScope().launch {

                        if (BuildConfig.DEBUG) Log.d(TAG, "$tag callApi() server error. /code:$httpCode")

                        onServerError(httpCode)
                    }
                }
            }
            catch (e   : Throwable) {

                // Rethrowing cancellation ends the coroutine quietly, so a cancelled call fires
                // none of the callbacks.
                if (e is CancellationException) throw e

                BindingAdapters.callbackScope().launch {

                    if (BuildConfig.DEBUG) Log.d(TAG, "$tag callApi() network error.")

                    onNetworkError(e)
                }
            }
        }
    }


    /**
     * A single wrapper object lets the service be cached and used as the callApi receiver.
     */
    class RetrofitFourbsInstance(val service: FourbsService)
}
