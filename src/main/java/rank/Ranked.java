/*
 * A type exposing a single integer rank through rank().
 */
package rank;

public interface Ranked
{
  int rank();
}
