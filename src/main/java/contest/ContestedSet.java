/*
 * Two flags and two ints; only the flags enter order.
 */
package contest;

public final class ContestedSet
{
  public final boolean visible;
  public final boolean locked;
  public final int members;
  public final int name;

  public ContestedSet(boolean visible,boolean locked,int members,int name)
  {
    this.visible=visible;
    this.locked=locked;
    this.members=members;
    this.name=name;
  }

  // A visible set ranks above one that is not, then a locked one above one that is not.
  public static int order(ContestedSet a,ContestedSet b)
  {
    int result=Boolean.compare(a.visible,b.visible);
    // E.g. (false, true) against (false, false): visible ties, locked gives 1, so the locked set
    // sorts later.
    return result==0?Boolean.compare(a.locked,b.locked):result;
  }
}
