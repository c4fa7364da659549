package app.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Converts response bodies with a Content-Length of 0 to null instead of passing them
// to the next converter. Registered before the GsonConverterFactory.
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Resolved once per response type when Retrofit builds the service method, not once per
        // response.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter { body: ResponseBody ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
