/*
 * An interface with one method, so tests can set a lambda as the serializer.
 */
package serial;

import model.Payload;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a payload to a stream.
 */
public interface Serializer {
    void serialize(Payload payload, OutputStream stream) throws IOException;
}
