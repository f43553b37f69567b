/*
 * Steps build new immutable chains, so a decided chain passes through every later step as the same
 * object, and result() reads the outcome.
 */
package chain;

import java.util.Comparator;

/**
 * A comparison in steps: each step decides only while the result so far is 0. A chain never
 * changes, so a shared one can start any comparison.
 */
public final class ComparatorChain
{
  private final int result;

  private ComparatorChain(int result)
  {
    this.result=result;
  }

  public static ComparatorChain of(int result)
  {
    return new ComparatorChain(result);
  }

  public ComparatorChain compare(int a,int b)
  {
    // E.g. of(0).compare(1, 2).compare(5, 3) gives -1: the second step sees -1 and returns the
    // chain unchanged.
    return result!=0?this:of(Integer.compare(a,b));
  }

  public ComparatorChain order(Object a,Object b,Comparator comparator)
  {
    return result!=0?this:of(comparator.compare(a,b));
  }

  public int result()
  {
    return result;
  }
}
