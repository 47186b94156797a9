package codec;

import serial.Serializer;

/**
 * Holds the serializer that payloads are written with; its caller sets it.
 */
public final class CodecHolder {
    public static Serializer serializer;
}
