/*
 * Holds a level; kind 13 sorts lists by their first grade.
 */
package contest;

public final class Grade
{
  public final int level;

  public Grade(int level)
  {
    this.level=level;
  }
}
