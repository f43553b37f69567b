/*
 * Three sort keys; kind 4 orders by name, kind 5 by weight.
 */
package item;

public final class Item
{
  public final int name;
  public final float weight;
  public final String label;

  public Item(int name,float weight,String label)
  {
    this.name=name;
    this.weight=weight;
    this.label=label;
  }
}
