/*
 * Holds a name, an order number, a label and a member set, each assigned once by the constructor.
 */
package app.sort;

import java.util.Set;

public final class LabelledSet
{
  public final int order;
  public final String name;
  public final String label;
  public final Set members;

  public LabelledSet(String name,int order,String label,
    Set members)
  {
    this.order=order;
    this.name=name;
    this.label=label;
    this.members=members;
  }
}
