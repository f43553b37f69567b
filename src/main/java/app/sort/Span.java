/*
 * Pairs an owner with start and end values; MultiComparator kind 1 sorts spans by their start.
 */
package app.sort;

import track.SpanOwner;

public final class Span
{
  public final SpanOwner owner;
  public final long start;
  public final long end;

  public Span(SpanOwner owner,long start,
    long end)
  {
    this.owner=owner;
    this.start=start;
    this.end=end;
  }
}
