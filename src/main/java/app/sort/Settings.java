package app.sort;

import java.util.Set;

import rank.Ranked;

public final class Settings implements Ranked
{
  public String key;
  public Set tags;
  public float weight;
  public String title;
  public String description;
  public String path;
  public int width;
  public int height;
  public int offset;
  public boolean enabled;
  public boolean visible;
  public int count;
  public boolean locked;
  public int level;
  public int depth;
  public int index;

  // An empty pattern or a score of -1 passes the score through;
  // otherwise a match adds the bonus and a mismatch gives -1.
  public static int addIfMatch(int score,String pattern,
    String value,int bonus)
  {
    // For example, (5,"x","x",3) gives 8 and (5,"x","y",3) gives -1. A -1 then stays -1 through
    // later calls.
    return pattern.isEmpty()||score==-1?score:
      pattern.equals(value)?score+bonus:-1;
  }

  // MultiComparator kind 10 ranks settings by level.
  @Override
  public int rank()
  {
    return level;
  }
}
