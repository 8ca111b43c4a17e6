/*
 * Checks Retrofit responses for success and turns a failed one's error body into a message by
 * decoding it as ApiResponse with the shared ApiClient.retrofit converter.
 */
package app.journey

import api.client.ApiClient
import com.zalsaro.fot.model.ApiResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

class ApiErrorParser {
    companion object

    /**
     * Uses the default hasBody = false, so a successful response whose body is null counts as
     * unsuccessful.
     */
    fun isSuccessful(response: Response<*>?): Boolean = isSuccessfulOrHasBody(response)

    // With hasBody = true a successful response is accepted even without a body
    fun isSuccessfulOrHasBody(response: Response<*>?, hasBody: Boolean = false): Boolean {
        return response != null && response.isSuccessful && (hasBody || (response.body() != null))
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseErrorMessage(response: Response<*>): String {
        var errorMessage = "Something went wrong. Please try again."
        try {
            response.errorBody()?.let {
                val converter: Converter<ResponseBody, ApiResponse<*>> =
                    ApiClient.retrofit.responseBodyConverter(typeOf<ApiResponse<*>>().javaType, arrayOf())
                converter.convert(it)?.let { apiResponse ->
                    errorMessage = apiResponse.message ?: errorMessage
                }
            }
        } catch (e: Exception) {
            // Silently ignore parsing errors, return default message
        }
        // Stays the default text when there is no error body, when the decoded message is null, or
        // when conversion throws.
        return errorMessage
    }
}
