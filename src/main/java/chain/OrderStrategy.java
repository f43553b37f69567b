package chain;

import java.util.Collections;
import java.util.Comparator;

/**
 * A comparator that wraps another; defaultMode() is the same order reversed.
 */
public final class OrderStrategy implements Comparator
{
  private final Comparator comparator;

  public OrderStrategy(Comparator comparator)
  {
    this.comparator=comparator;
  }

  @Override
  public int compare(Object a,Object b)
  {
    return comparator.compare(a,b);
  }

  public OrderStrategy defaultMode()
  {
    return new OrderStrategy(Collections.reverseOrder(comparator));
  }
}
