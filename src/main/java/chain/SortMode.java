/*
 * Every comparison starts here; with result 0, its first step always decides.
 */
package chain;

public final class SortMode
{
  // The chain that has decided nothing.
  public static final ComparatorChain mode=ComparatorChain.of(0);
}
