/*
 * Wraps an Item; kind 9 sorts nodes by its label.
 */
package node;

import item.Item;

public final class Node
{
  public final Item item;

  public Node(Item item)
  {
    this.item=item;
  }
}
