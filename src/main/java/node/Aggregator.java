/*
 * Case-blind label order, so alpha, Beta, gamma stay in that order.
 */
package node;

public final class Aggregator
{
  // Labels in alphabetical order, case ignored.
  public static int compare(String a,String b)
  {
    return a.compareToIgnoreCase(b);
  }
}
