package model;

/**
 * An event's content, turned into bytes by a Serializer.
 */
public class Payload {
}
