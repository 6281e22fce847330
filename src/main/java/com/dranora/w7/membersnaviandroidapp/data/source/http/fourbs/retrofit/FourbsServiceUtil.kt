/*
 * Configures an OkHttp client builder for the 4bs service and wraps FourbsService calls so callers
 * pass cookies as plain strings. Every request first gets a User-Agent header and body-level
 * logging. A redirect to a maintenance path is turned into a synthetic code-600 response. The
 * cookie-aware wrappers treat an empty string as an absent cookie and pick one of seven service
 * methods, one for each non-empty mix of the three cookies. They throw IllegalArgumentException
 * when all three cookies are empty, so no request is sent.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.CafePointEntryInitInfo.CafePointEntryInitInfoRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response as OkHttpResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import java.util.regex.Pattern

/**
 * 4bsサービスのユーティリティクラス。
 */
object FourbsServiceUtil {
    /**
     * インターセプターを追加。
     */
    fun addInterceptor(
        tag: String,
        builder: OkHttpClient.Builder
    ) {
        // ログインターセプター
        val loggingInterceptor = HttpLoggingInterceptor {
            "$tag:Retrofit"
        }

        // インターセプター追加
        builder.interceptors().add(
            Interceptor { chain ->
                var request = chain.request()
                // Sets User-Agent to PartsWebViewFragment.lastUrl. The `!!` throws
                // NullPointerException if lastUrl is still null, so every client built here needs
                // lastUrl set before its first request. addHeader appends, so an existing
                // User-Agent header on the request is kept alongside this one.
                request = request.newBuilder()
                    .addHeader("User-Agent", "${PartsWebViewFragment.lastUrl!!}")
                    .build()

                // The level is set on every request rather than once. This interceptor is added to
                // the list before the logging interceptor, so it runs first. Logging therefore
                // always runs at BODY level and records the added User-Agent header.
                loggingInterceptor.level =
                    HttpLoggingInterceptor.Level.BODY
                // The request with the header goes on to the logging interceptor and then to the
                // network.
                chain.proceed(request)
            }
        )

        // ログインターセプターを追加する(ネットワークレイヤー前)
        builder.interceptors().add(loggingInterceptor)

        // インターセプター追加
        builder.networkInterceptors().add(
            Interceptor { chain ->
                val request = chain.request()
                // As a network interceptor, this sees each raw hop response, including 3xx
                // replies, before OkHttp decides whether to follow them.
                var response = chain.proceed(request)
                // isRedirect is true for 300, 301, 302, 303, 307 and 308.
                if (response.isRedirect) {
                    // A redirect with no Location header passes through unchanged, and OkHttp's
                    // own handling decides what to do with it.
                    val location = response.header("Location")
                    if (location != null) {
                        // メンテナンスページへのリダイレクトはコード600のダミーレスポンスに置き換える
                        if (Pattern.compile("/mainte").matcher(location).find()) {
                            // The real response is closed before it is replaced so that its body
                            // and connection are released.
                            response.close()
                            response = OkHttpResponse.Builder()
                                .code(600)
                                .protocol(Protocol.HTTP_2)
                                .body("".toResponseBody())
                                .message("Dummy response")
                                .request(request)
                                .build()
                        }
                    }
                }
                // Non-redirects and redirects to other locations are returned untouched.
                response
            }
        )
    }

    /**
     * Sends the SetIDPWDT request as form fields and returns the raw Retrofit Response, so HTTP
     * error codes, including the synthetic 600, reach the caller unchanged.
     */
    @Suppress("LocalVariableName")
    suspend fun requestSetIDPWDT(
        service: FourbsService,
        request: SetIDPWDTRequest
    ): Response<SetIDPWDTResponse> {
        // The request is sent only as form fields built by toMap(). No cookies are attached.
        return service.SetIDPWDT_V3(
            request.toMap()
        )
    }

    /**
     * Each cookie argument counts as present only when it is non-empty. Every present cookie is
     * sent as a "name=value" string, for example "_w_sk=abc". The service method is chosen from
     * the combination of present cookies.
     */
    @Suppress("LocalVariableName")
    suspend fun requestLoginSession(
        service: FourbsService,
        request: LoginSessionRequest,
        cookieWsk: String,
        cookieWssk: String,
        cookieWpsk: String
    ): Response<LoginSessionResponse> {
        // The branches test _w_sk, then _w_ssk, then _w_psk. The eight leaves cover every presence
        // combination: seven lead to a call and one throws.
        if (cookieWsk.isNotEmpty()) {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    // Example: wsk="a", wssk="b", wpsk="c" gives LoginSession_V3("_w_sk=a",
                    // "_w_ssk=b", "_w_psk=c", fields).
                    return service.LoginSession_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // Example: wsk="a", wssk="b", wpsk="" gives LoginSessionNotWpsk_V3 with only
                    // the first two cookie strings.
                    return service.LoginSessionNotWpsk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.LoginSessionNotWssk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // Only _w_sk is present here, so a single cookie string is sent.
                    return service.LoginSessionNotWsskWpsk_V3(
                        "_w_sk=$cookieWsk",
                        request.toMap()
                    )
                }
            }
        } else {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.LoginSessionNotWsk_V3(
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.LoginSessionNotWskWpsk_V3(
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    // Example: wsk="", wssk="", wpsk="c" gives
                    // LoginSessionNotWskWssk_V3("_w_psk=c", fields).
                    return service.LoginSessionNotWskWssk_V3(
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // All three cookies are empty, so the method throws instead of sending a
                    // request with no session cookie. Callers must catch this or ensure at least
                    // one cookie is non-empty.
                    throw IllegalArgumentException("FourbsServiceUtil() requestLoginSession failed. no cookies.")
                }
            }
        }
    }

    /**
     * Follows the same seven-way dispatch as requestLoginSession, but passes the bare cookie
     * values with no "name=" prefix. For example, wsk="a" is sent as "a", not "_w_sk=a".
     */
    @Suppress("LocalVariableName")
    suspend fun requestLogout(
        service: FourbsService,
        request: LogoutRequest,
        cookieWsk: String,
        cookieWssk: String,
        cookieWpsk: String
    ): Response<LogoutResponse> {
        if (cookieWsk.isNotEmpty()) {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    // All three bare values go in _w_sk, _w_ssk, _w_psk order.
                    return service.Logout_V3(
                        cookieWsk,
                        cookieWssk,
                        cookieWpsk,
                        request.toMap()
                    )
                } else {
                    return service.LogoutNotWpsk_V3(
                        cookieWsk,
                        cookieWssk,
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.LogoutNotWssk_V3(
                        cookieWsk,
                        cookieWpsk,
                        request.toMap()
                    )
                } else {
                    // Only the _w_sk value is sent.
                    return service.LogoutNotWsskWpsk_V3(
                        cookieWsk,
                        request.toMap()
                    )
                }
            }
        } else {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.LogoutNotWsk_V3(
                        cookieWssk,
                        cookieWpsk,
                        request.toMap()
                    )
                } else {
                    return service.LogoutNotWskWpsk_V3(
                        cookieWssk,
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.LogoutNotWskWssk_V3(
                        cookieWpsk,
                        request.toMap()
                    )
                } else {
                    // An empty set of cookies throws before any logout request is made.
                    throw IllegalArgumentException("FourbsServiceUtil() requestLogout failed. no cookies.")
                }
            }
        }
    }

    /**
     * Takes no request fields or cookies. The response body is deserialized straight into the
     * AccessControl model.
     */
    suspend fun requestGetAccessControlJson(
        service: FourbsService
    ): Response<AccessControl> {
        return service.AccessControlJson_V4()
    }

    /**
     * Sends the download request as form fields from toMap() and returns the raw Response without
     * checking its status.
     */
    suspend fun requestReceiptImageDownload(
        service: FourbsService,
        request: ReceiptImageDownloadPhpRequest
    ): Response<ReceiptImageDownloadPhpResponse> {
        return service.ReceiptImageDownload(
            request.toMap()
        )
    }

    /**
     * Uploads a single multipart part built by toPart() and passed as the file argument. No
     * cookies or extra fields are added.
     */
    suspend fun requestReceiptImageFileUpload(
        service: FourbsService,
        request: ReceiptImageFileUploadPhpRequest
    ): Response<ReceiptImageFileUploadPhpResponse> {
        return service.ReceiptImageFileUpload(
            file = request.toPart()
        )
    }

    @Suppress("unused")
    private fun requestCafePointEntryInitInfoThrowException(): Nothing {
        throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryInitInfo failed. older version.")
    }

    /**
     * Uses the same "name=value" cookie dispatch as requestLoginSession. The result type is
     * CafePointEntryInfoResponse, shared with requestCafePointEntryInfo, so both calls are parsed
     * the same way.
     */
    suspend fun requestCafePointEntryInitInfo(
        service: FourbsService,
        request: CafePointEntryInitInfoRequest,
        cookieWsk: String,
        cookieWssk: String,
        cookieWpsk: String
    ): Response<CafePointEntryInfoResponse> {
        // Example: wsk="", wssk="b", wpsk="c" reaches CafePointEntryInitInfoNotWsk_V3("_w_ssk=b",
        // "_w_psk=c", fields).
        if (cookieWsk.isNotEmpty()) {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInitInfo_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInitInfoNotWpsk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInitInfoNotWssk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInitInfoNotWsskWpsk_V3(
                        "_w_sk=$cookieWsk",
                        request.toMap()
                    )
                }
            }
        } else {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInitInfoNotWsk_V3(
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInitInfoNotWskWpsk_V3(
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInitInfoNotWskWssk_V3(
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // All cookies are empty, so no init-info request is sent and
                    // IllegalArgumentException propagates to the caller.
                    throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryInitInfo failed. no cookies.")
                }
            }
        }
    }

    @Suppress("unused")
    private fun requestCafePointEntryInfoThrowException(): Nothing {
        throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryInfo failed. older version.")
    }

    /**
     * The branch structure and cookie formatting match requestCafePointEntryInitInfo exactly. Only
     * the called service methods and the request type differ.
     */
    suspend fun requestCafePointEntryInfo(
        service: FourbsService,
        request: CafePointEntryInfoRequest,
        cookieWsk: String,
        cookieWssk: String,
        cookieWpsk: String
    ): Response<CafePointEntryInfoResponse> {
        // TODO: CafePointEntryInitInfo で変更があれば、 requestCafePointEntryInitInfo にも反映すること
        if (cookieWsk.isNotEmpty()) {
            // When _w_sk is present, this level chooses between the four methods that include
            // "_w_sk=…".
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInfo_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInfoNotWpsk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInfoNotWssk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInfoNotWsskWpsk_V3(
                        "_w_sk=$cookieWsk",
                        request.toMap()
                    )
                }
            }
        } else {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInfoNotWsk_V3(
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryInfoNotWskWpsk_V3(
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryInfoNotWskWssk_V3(
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // This throws under the same no-cookie rule as the other cookie-aware
                    // wrappers.
                    throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryInfo failed. no cookies.")
                }
            }
        }
    }

    @Suppress("unused")
    private fun requestCafePointEntryRegistThrowException(): Nothing {
        throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryRegist failed. older version.")
    }

    /**
     * Accepts any CafePointEntryBase, so any subtype's toMap() fields can be registered. Cookies
     * are dispatched in the same seven ways as the other "name=value" wrappers.
     */
    suspend fun requestCafePointEntryRegist(
        service: FourbsService,
        request: CafePointEntryBase,
        cookieWsk: String,
        cookieWssk: String,
        cookieWpsk: String
    ): Response<CafePointEntryRegistResponse> {
        if (cookieWsk.isNotEmpty()) {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    // This is the full-cookie case: all three prefixed strings plus the form
                    // fields.
                    return service.CafePointEntryRegist_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryRegistNotWpsk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryRegistNotWssk_V3(
                        "_w_sk=$cookieWsk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // Example: wsk="a", wssk="", wpsk="" reaches
                    // CafePointEntryRegistNotWsskWpsk_V3("_w_sk=a", fields).
                    return service.CafePointEntryRegistNotWsskWpsk_V3(
                        "_w_sk=$cookieWsk",
                        request.toMap()
                    )
                }
            }
        } else {
            if (cookieWssk.isNotEmpty()) {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryRegistNotWsk_V3(
                        "_w_ssk=$cookieWssk",
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    return service.CafePointEntryRegistNotWskWpsk_V3(
                        "_w_ssk=$cookieWssk",
                        request.toMap()
                    )
                }
            } else {
                if (cookieWpsk.isNotEmpty()) {
                    return service.CafePointEntryRegistNotWskWssk_V3(
                        "_w_psk=$cookieWpsk",
                        request.toMap()
                    )
                } else {
                    // No cookies means no registration request is attempted, and the exception
                    // reaches the caller.
                    throw IllegalArgumentException("FourbsServiceUtil() requestCafePointEntryRegist failed. no cookies.")
                }
            }
        }
    }
}
