package contest;

import app.sort.MultiComparator;

import chain.OrderStrategy;

public final class Tier
{
  public static final OrderStrategy enabled=
    new OrderStrategy(new MultiComparator(12));
}
