package app.encoding.spi;

/** @param <T> Builder class type parameterized to allow sub-class style chaining. */
public interface EncoderConfig<T extends EncoderConfig<T>> {

  <U> T registerEncoder(Class<U> clazz, com.google.firebase.encoders.b_2<? super U> encoder);
}
