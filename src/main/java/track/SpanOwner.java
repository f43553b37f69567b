package track;

/**
 * What a Span belongs to.
 */
public class SpanOwner
{
}
