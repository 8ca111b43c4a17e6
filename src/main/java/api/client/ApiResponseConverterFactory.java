package api.client;

import B5.u_2;

import O5.D_2;
import O5.l_2;

import U5.q_2;

import com.zalsaro.fot.model.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import s7.E_2;

public final class ApiResponseConverterFactory extends Converter.Factory {
    public static final ApiResponseConverterFactory INSTANCE = new ApiResponseConverterFactory();

    private ApiResponseConverterFactory() {
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // ApiResponse<Unit> responses carry no body to parse
        Type expectedVoidType = U5.u_2.f(D_2.l(ApiResponse.class, q_2.c.d(D_2.k(u_2.class))));
        return l_2.b(type, expectedVoidType) ? VoidResponseConverter.INSTANCE : null;
    }

    private static final class VoidResponseConverter implements Converter {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        public void closeBody(E_2 value) {
            value.close();
        }

        @Override
        public Object convert(Object value) {
            E_2 body = (E_2) value;
            closeBody(body);
            return u_2.a;
        }
    }
}
