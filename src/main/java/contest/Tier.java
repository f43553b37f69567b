/*
 * A Guava Ordering over kind 12, built once and shared.
 */
package contest;

import app.sort.MultiComparator;

import com.google.common.collect.Ordering;

public final class Tier
{
  public static final Ordering enabled=
    Ordering.from(new MultiComparator(12));
}
