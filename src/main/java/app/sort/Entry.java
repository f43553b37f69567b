/*
 * Wraps a Token; kind 0 sorts entries by the token's order field, ascending.
 */
package app.sort;

import token.Token;

public final class Entry
{
  public final Token token;

  public Entry(Token token)
  {
    this.token=token;
  }
}
