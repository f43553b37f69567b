/*
 * Sorts three shuffled values with each MultiComparator kind and matches the expected list by
 * List.equals; the list kinds also throw on an empty list rather than sorting it.
 */
package app.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import contest.Bucket;
import contest.ContestedSet;
import contest.Grade;
import contest.Labelled;

import item.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import keyed.Keyed;

import listing.Sized;

import node.Node;

import offset.Offset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import token.Token;

public class MultiComparatorTest
{
  @Rule
  public TemporaryFolder folder=new TemporaryFolder();

  private static List sorted(int kind,Object... items)
  {
    List list=new ArrayList(Arrays.asList(items));
    Collections.sort(list,new MultiComparator(kind));
    return list;
  }

  private static List<Object> list(Object... items)
  {
    return Arrays.asList(items);
  }

  @Test
  public void tokensEntriesAndSpansSortAscending()
  {
    // Weights 1, 2, 1: a and c tie, so key a before b puts c first under kind 8.
    Token a=new Token(3,1,"b"),b=new Token(1,2,"a"),c=new Token(2,1,"a");
    Entry ea=new Entry(a),eb=new Entry(b),ec=new Entry(c);
    // Kind 0 reads token orders 3, 1, 2, giving eb, ec, ea.
    assertEquals(list(eb,ec,ea),sorted(0,ea,eb,ec));
    // Kind 8: weight, then key.
    assertEquals(list(c,a,b),sorted(8,a,b,c));
    Span sa=new Span(null,30,31),sb=new Span(null,10,90),sc=new Span(null,20,21);
    // Kind 1 follows the second number: 30, 10, 20 gives sb, sc, sa.
    assertEquals(list(sb,sc,sa),sorted(1,sa,sb,sc));
  }

  @Test
  public void filesSortDirectoriesFirstThenByNameIgnoringCase() throws Exception
  {
    File a=folder.newFile("b.txt"),b=folder.newFolder("Zed"),c=folder.newFile("A.txt");
    assertEquals(list(b,c,a),sorted(2,a,b,c));
  }

  @Test
  public void offsetsAndKeyedSortDescending()
  {
    Offset a=new Offset(1),b=new Offset(3),c=new Offset(2);
    // Kind 3 descends: 1, 3, 2 gives b, c, a; kind 11 does the same with widths.
    assertEquals(list(b,c,a),sorted(3,a,b,c));
    Keyed ka=new Keyed(1),kb=new Keyed(3),kc=new Keyed(2);
    assertEquals(list(kb,kc,ka),sorted(11,ka,kb,kc));
  }

  @Test
  public void itemsSortByNameWeightAndNodeLabel()
  {
    Item a=new Item(2,0.5f,"Beta"),b=new Item(3,0.1f,"alpha"),c=new Item(1,0.9f,"gamma");
    assertEquals(list(c,a,b),sorted(4,a,b,c));
    assertEquals(list(b,a,c),sorted(5,a,b,c));
    Node na=new Node(a),nb=new Node(b),nc=new Node(c);
    // Kind 9 ignores case, giving alpha, Beta, gamma; a case-sensitive order would put Beta first.
    assertEquals(list(nb,na,nc),sorted(9,na,nb,nc));
  }

  @Test
  public void sizedSortsByThreeKeys()
  {
    // a and c tie on order, count and label, so path splits them: ascending puts c first under
    // kind 6, descending puts a first under kind 7.
    Sized a=new Sized(1,5,"x","p"),b=new Sized(2,5,"y","q"),c=new Sized(1,5,"x","a");
    // Kind 6: descending order, then ascending label and path.
    assertEquals(list(b,c,a),sorted(6,a,b,c));
    // Kind 7: all three descending; equal counts fall to label, then path.
    assertEquals(list(b,a,c),sorted(7,a,b,c));
  }

  @Test
  public void settingsSortByLevel()
  {
    Settings a=new Settings(),b=new Settings(),c=new Settings();
    a.level=3;
    b.level=1;
    c.level=2;
    assertEquals(list(b,c,a),sorted(10,a,b,c));
  }

  @Test
  public void integersSortWithMinusOneFirst()
  {
    assertEquals(list(-1,2,5),sorted(12,5,-1,2));
  }

  @Test
  public void listsSortByTheirFirstOrHighestElement()
  {
    List a=list(new Grade(3)),b=list(new Grade(1),new Grade(9)),c=list(new Grade(2));
    // Kind 13 reads each list's first grade, so b leads with 1 despite its 9.
    assertEquals(list(b,c,a),sorted(13,a,b,c));
    List ba=list(new Bucket(1),new Bucket(7)),bb=list(new Bucket(2)),bc=list(new Bucket(5));
    // Kind 15 reads the highest bucket instead: 7, 2, 5 gives bb, bc, ba.
    assertEquals(list(bb,bc,ba),sorted(15,ba,bb,bc));
    List la=list(new Labelled("c")),lb=list(new Labelled("a"),new Labelled("z")),
      lc=list(new Labelled("b"));
    assertEquals(list(lb,lc,la),sorted(16,la,lb,lc));
    List empty=list();
    assertThrows(IndexOutOfBoundsException.class,()->sorted(13,empty,a));
    assertThrows(NoSuchElementException.class,()->sorted(15,empty,ba));
    assertThrows(IndexOutOfBoundsException.class,()->sorted(16,empty,la));
  }

  @Test
  public void contestedSetsSortByFlagsThenMembersAndName()
  {
    ContestedSet a=new ContestedSet(false,true,0,0),b=new ContestedSet(false,false,0,0),
      c=new ContestedSet(true,false,0,0);
    assertEquals(list(b,a,c),sorted(17,a,b,c));
    // Kind 18, first set visible and locked: members, then name, ascending with -1 first.
    ContestedSet x=new ContestedSet(true,true,2,1),y=new ContestedSet(true,true,-1,5),
      z=new ContestedSet(true,true,2,0);
    // Members 2, -1, 2 put y first; x and z tie on 2, so name 0 before 1 puts z ahead.
    assertEquals(list(y,z,x),sorted(18,x,y,z));
    // Otherwise the order is reversed.
    assertTrue(new MultiComparator(18).compare(b,x)>0);
    // Kind 14: highest set under kind 17, then size, then highest set under kind 18.
    List la=list(b),lb=list(b,new ContestedSet(false,false,0,0)),lc=list(c);
    // la and lb both peak at an unflagged set under kind 17, so size 1 before 2 orders them; lc
    // holds the visible c and comes last.
    assertEquals(list(la,lb,lc),sorted(14,lc,lb,la));
    assertThrows(NoSuchElementException.class,()->sorted(14,list(),la));
    // y and x tie under kind 17 and on size, so kind 18 decides: y's -1 members come before x's 2.
    assertTrue(new MultiComparator(14).compare(list(y),list(x))<0);
  }

  @Test
  public void byteArraysSortByLengthThenSignedBytes()
  {
    byte[] a={1,0},b={-1,5},c={9};
    // Kind 99 sorts by length first, so one-byte c leads; a and b both have two, and signed -1
    // sorts below 1, so b precedes a.
    assertEquals(list(c,b,a),sorted(99,a,b,c));
  }

  @Test
  public void addIfMatchAddsBonusOrGivesMinusOne()
  {
    // Base 5 plus bonus 3 gives 8 on a match; a mismatch gives -1, and a base of -1 stays -1 even
    // on a match.
    assertEquals(8,Settings.addIfMatch(5,"x","x",3));
    assertEquals(-1,Settings.addIfMatch(5,"x","y",3));
    assertEquals(5,Settings.addIfMatch(5,"","y",3));
    assertEquals(-1,Settings.addIfMatch(-1,"x","x",3));
  }
}
