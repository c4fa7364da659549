package app.encoding.spi;

import com.google.firebase.encoders.ObjectEncoder;

/** @param <T> Builder class type parameterized to allow sub-class style chaining. */
public interface EncoderConfig<T extends EncoderConfig<T>> {

  <U> T registerEncoder(Class<U> clazz, ObjectEncoder<? super U> encoder);
}
