package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import message.MessageExtension;

/**
 * Event encoder.
 */
public abstract class MessageEncoder {

  private MessageEncoder() {
    // Private constructor for utility class.
  }

  /**
   * Serialize the message protobuf into binary.
   *
   * @param message Instance of an object
   * @return serialized instance
   */
  public static byte[] encode(Object message)  {
    // A ByteArrayOutputStream needs no closing, and bytes written before a failure stay readable.
    var out = new ByteArrayOutputStream();
    try {
      encoder.a(message, out);
    } catch (IOException e) {
      // Ignored; whatever was written so far is returned.
    }
    return out.toByteArray();
  }

  // Reusable object encoder.
  private static final com.google.android.gms.internal.firebase_messaging.f_2 encoder;

  static {
    // The encoder is built once, when the class loads, and every encode call shares it.
    com.google.android.gms.internal.firebase_messaging.e_2 encoderBuilder = new com.google.android.gms.internal.firebase_messaging.e_2();
    com.google.android.gms.internal.firebase_messaging.j_2.a.a(encoderBuilder);
    encoder = encoderBuilder.b();
  }
  public abstract MessageExtension config();


}
