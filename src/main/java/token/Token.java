/*
 * Three keys; Entry orders by order, kind 8 by weight then key.
 */
package token;

public final class Token
{
  public final int order;
  public final int weight;
  public final String key;

  public Token(int order,int weight,String key)
  {
    this.order=order;
    this.weight=weight;
    this.key=key;
  }
}
