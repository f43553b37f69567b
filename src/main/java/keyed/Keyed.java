/*
 * Holds a width; kind 11 sorts by it, largest first.
 */
package keyed;

public final class Keyed
{
  public final int width;

  public Keyed(int width)
  {
    this.width=width;
  }
}
