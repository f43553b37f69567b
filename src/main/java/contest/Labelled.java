/*
 * A label compared case-sensitively; kind 16 sorts lists by their first one.
 */
package contest;

public final class Labelled
{
  public final String label;

  public Labelled(String label)
  {
    this.label=label;
  }

  public int compareWith(Labelled other)
  {
    return label.compareTo(other.label);
  }
}
