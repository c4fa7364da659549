/*
 * Builds Retrofit call adapters by delegating to RxJava2CallAdapterFactory and wrapping each
 * result so that the adapted Single fails with a RetrofitException. Errors are classified as HTTP,
 * network or unexpected. For HTTP errors the error body is parsed into the configured errorClass,
 * whose localized description becomes the exception's. Every error is passed to
 * RetrofitErrorHandler.onError, and HTTP errors also go to onHttpError with the originating
 * request.
 */
package com.welravia.authorization

import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * Wraps the RxJava call adapters so that request errors are turned into [RetrofitException]s and reported.
 */
class RxErrorHandlingCallAdapterFactory<T : LocalizedThrowable> : CallAdapter.Factory, KoinComponent {

    private val errorReporter by inject<RetrofitErrorHandler>()

    private val callAdapterFactory: CallAdapter.Factory
    private val errorClass: Class<T>

    constructor(errorClass: Class<T>) {
        this.errorClass = errorClass
        this.callAdapterFactory = RxJava2CallAdapterFactory.create()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory cannot adapt the return type, so it moves on
        // to the next registered factory.
        val callAdapter = callAdapterFactory.get(returnType, annotations, retrofit) ?: return null
        @Suppress("UNCHECKED_CAST")
        return RxCallAdapterWrapper(retrofit, callAdapter as CallAdapter<Any, Any>)
    }

    private inner class RxCallAdapterWrapper<R : Any>(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<R, *>
    ) : CallAdapter<R, Any> {

        /**
         * Delegated so Retrofit picks its body converter for the same inner type the RxJava
         * adapter expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            @Suppress("UNCHECKED_CAST")
            val single = wrapped.adapt(call) as Single<Any>
            return single.onErrorResumeNext { throwable ->
                val retrofitException = toRetrofitException(throwable)
                Single.error<Any>(retrofitException)
            }.doOnError {
                // The cast holds because onErrorResumeNext above replaces every upstream error
                // with a RetrofitException.
                val retrofitException = it as RetrofitException
                reportError(retrofitException)
                if (retrofitException.kind == RetrofitException.Kind.HTTP) {
                    val request = call.request()
                    errorReporter.onHttpError(request, retrofitException)
                }
            }
        }

        private fun toRetrofitException(e: Throwable): RetrofitException {
            return when (e) {
                is HttpException -> {
                    val response = e.response()
                    val throwable = convertErrorBody(errorClass, response, retrofit)
                    // The parsed error body becomes the cause when conversion succeeds, else the
                    // HttpException itself; for example, a 404 whose body fails to parse yields
                    // cause HttpException and errorCode 404.
                    val retEx = RetrofitException.httpError(e.message(), throwable ?: e, response?.code())
                    if (throwable != null) {
                        retEx.localizedDescription = throwable.getLocalizedDescription()
                    }
                    retEx
                }
                is IOException -> RetrofitException.networkError(e)
                else -> RetrofitException.unexpectedError(e)
            }
        }

        private fun reportError(e: RetrofitException) {
            errorReporter.onError(e)
        }
    }

    private fun <R : Any> convertErrorBody(c: Class<R>, r: Response<*>?, s: Retrofit): R? {
        val converter = s.responseBodyConverter<R>(c, emptyArray())
        var responseBody: ResponseBody?
        return when {
            r == null -> null
            else -> {
                try {
                    responseBody = r.errorBody()
                    // A null error body throws here and, like any conversion failure, is caught so
                    // the caller falls back to the HttpException.
                    converter.convert(responseBody!!)
                } catch (e: Exception) {
                    null
                }

            }
        }
    }
}
