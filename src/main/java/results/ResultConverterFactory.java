package results;

import retrofit2.Converter;

/**
 * The last converter factory of the main Retrofit (ServiceProvider's id 2). No service of the app is
 * made from that Retrofit, so no type names what it would convert: it converts nothing and leaves
 * each body to the factories before it.
 */
public final class ResultConverterFactory extends Converter.Factory {
    private ResultConverterFactory() {
    }

    public static ResultConverterFactory create() {
        return new ResultConverterFactory();
    }
}
