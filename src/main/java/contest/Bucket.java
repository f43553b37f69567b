/*
 * A score in ascending order; compareTo delegates to compareWith, so both agree, e.g. 2 before 5.
 */
package contest;

public final class Bucket implements Comparable<Bucket>
{
  public final int score;

  public Bucket(int score)
  {
    this.score=score;
  }

  public int compareWith(Bucket other)
  {
    return Integer.compare(score,other.score);
  }

  @Override
  public int compareTo(Bucket other)
  {
    return compareWith(other);
  }
}
