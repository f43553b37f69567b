/*
 * Four sort keys; kinds 6 and 7 fall back from order or count to label, then path.
 */
package listing;

public final class Sized
{
  public final int order;
  public final int count;
  public final String label;
  public final String path;

  public Sized(int order,int count,String label,String path)
  {
    this.order=order;
    this.count=count;
    this.label=label;
    this.path=path;
  }
}
