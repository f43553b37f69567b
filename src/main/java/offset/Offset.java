/*
 * Holds an order; kind 3 sorts by it, highest first.
 */
package offset;

public final class Offset
{
  public final int order;

  public Offset(int order)
  {
    this.order=order;
  }
}
