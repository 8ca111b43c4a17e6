/*
 * Lets Retrofit return ApiResponse<Unit> without parsing a body: the factory matches only that
 * exact type and supplies a converter that closes the body and yields Unit.
 */
package api.client;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

import com.zalsaro.fot.model.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public final class ApiResponseConverterFactory extends Converter.Factory {
    public static final ApiResponseConverterFactory INSTANCE = new ApiResponseConverterFactory();

    private ApiResponseConverterFactory() {
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // ApiResponse<Unit> responses carry no body to parse
        Type expectedVoidType = TypesJVMKt.getJavaType(Reflection.typeOf(ApiResponse.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Unit.class))));
        return Intrinsics.areEqual(type, expectedVoidType) ? VoidResponseConverter.INSTANCE : null;
    }

    private static final class VoidResponseConverter implements Converter {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        public void closeBody(ResponseBody value) {
            value.close();
        }

        @Override
        public Object convert(Object value) {
            ResponseBody body = (ResponseBody) value;
            // The body is never read, so closing it here releases the underlying connection.
            closeBody(body);
            return Unit.INSTANCE;
        }
    }
}
