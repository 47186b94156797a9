package convert;

/**
 * Conversions between stored and in-memory forms.
 */
public final class Converter {
    public interface Operation {
        Object apply(Object input);
    }
}
