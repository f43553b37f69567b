/*
 * Provides one comparator whose kind is fixed at construction and picks one of many orderings over
 * unrelated element types. compare casts both arguments to the type that kind expects, so passing
 * elements of another type throws ClassCastException. Kind 14 creates kind 17 and kind 18
 * instances to find each list's largest set before ordering the lists. Any kind outside 0 to 18
 * compares byte arrays.
 */
package app.sort;

import chain.ComparatorChain;
import chain.SortMode;

import com.google.common.collect.Ordering;

import item.Item;

import keyed.Keyed;

import listing.Sized;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import node.Aggregator;
import node.Node;

import offset.Offset;

import rank.Ranked;

import token.Token;

import contest.Bucket;
import contest.ContestedSet;
import contest.Grade;
import contest.Labelled;
import contest.Tier;

public final class MultiComparator implements Comparator
{
  // Selects which ordering compare() applies.
  public final int kind;
  public MultiComparator(int kind)
  {
    this.kind=kind;
  }

  @Override
  public final int compare(Object a, Object b)
  {
    switch(kind)
    {
      case 0:
        Entry leftEntry=(Entry)a;
        Entry rightEntry=(Entry)b;
        // Sorts entries in ascending order of their token's order value.
        return Integer.compare(leftEntry.token.order,rightEntry.token.order);
      case 1:
        Span leftSpan=(Span)a;
        Span rightSpan=(Span)b;
        // Long.compare is used rather than subtraction, so widely separated starts cannot overflow
        // an int result.
        return Long.compare(leftSpan.start,rightSpan.start);
      case 2:
        File aFile=(File)a;
        File bFile=(File)b;
        
        // Directories first, then files, each by case-insensitive name.
        if(aFile.isDirectory()&&bFile.isFile())return -1;
        else if(aFile.isFile()&&bFile.isDirectory())return 1;
        else
        {
          // Two directories, two files, or paths that are neither (such as ones that do not exist)
          // reach this branch, so "A.txt" and "a.txt" compare as equal.
          return aFile.getName().toLowerCase().compareTo
          (bFile.getName().toLowerCase());
        }
      case 3:
        Offset sourceOffset=(Offset)a;
        Offset targetOffset=(Offset)b;
        
        // The operands are swapped, so this sorts in descending order: for orders 3 and 5,
        // compare(3,5) returns 1 and 5 sorts first.
        return Integer.compare(targetOffset.order,sourceOffset.order);
      case 4:
        Item sourceItem=(Item)a;
        Item targetItem=(Item)b;
        // Sorts ascending by the numeric name field, and the sign of the difference decides the
        // order.
        return sourceItem.name-targetItem.name;
      case 5:
        Item alphaItem=(Item)a;
        Item omegaItem=(Item)b;
        // Float.compare gives a total order: NaN sorts above every weight and -0.0 sorts below
        // 0.0.
        return Float.compare(alphaItem.weight,omegaItem.weight);
      case 6:
        Sized leftSized=(Sized)a;
        Sized rightSized=(Sized)b;
        // The order value sorts descending, with ties broken by ascending label and then ascending
        // path; for orders 2 and 5, the set with order 5 comes first.
        int leadResult=Integer.compare(rightSized.order,
          leftSized.order);
        if(leadResult==0)
        {
          leadResult=leftSized.label.compareTo(rightSized.label);
          if(leadResult==0)
          {
            leadResult=leftSized.path.compareTo(
              rightSized.path);
          }
        }
        return leadResult;
      case 7:
        Sized leftCounted=(Sized)a;
        Sized rightCounted=(Sized)b;
        // Every criterion here is reversed: count, then label, then path all sort descending.
        leadResult=Integer.compare(rightCounted.count,
          leftCounted.count);
        if(leadResult==0)
        {
          leadResult=rightCounted.label.compareTo(
            leftCounted.label);
          if(leadResult==0)
          {
            leadResult=rightCounted.path.compareTo(
              leftCounted.path);
          }
        }
        return leadResult;
      case 8:
        Token sourceToken=(Token)a;
        Token targetToken=(Token)b;
        
        // Sorts by ascending weight, and equal weights fall back to the natural order of the keys.
        int result=Integer.compare(sourceToken.weight,targetToken.weight);
        return result==0?
          sourceToken.key.compareTo(targetToken.key):result;
      case 9:
        Node sourceNode=(Node)a;
        Node targetNode=(Node)b;
        return Aggregator.compare(
          sourceNode.item.label,targetNode.item.label);
      case 10:
        Ranked alphaLevel=(Ranked)a;
        Ranked omegaLevel=(Ranked)b;
        
        // Sorts ascending by rank; for Settings, the rank is its level.
        return alphaLevel.rank()-omegaLevel.rank();
      case 11:
        Keyed leftKeyed=(Keyed)a;
        Keyed rightKeyed=(Keyed)b;
        // The operands are swapped, so this sorts by descending width.
        return rightKeyed.width-leftKeyed.width;
      case 12:
        // Unboxing a null argument here throws NullPointerException.
        int leftInt=(Integer)a;
        int rightInt=(Integer)b;
        // -1 sorts before every other value.
        return leftInt==-1?
          rightInt==-1?0:-1:
          rightInt==-1?1:leftInt-rightInt;
      case 13:
        List<Grade> leftGrades=(List<Grade>)a;
        List<Grade> rightGrades=(List<Grade>)b;
        // Only the head element of each list is compared, and an empty list throws
        // IndexOutOfBoundsException.
        Grade sourceGrade=leftGrades.get(0);
        Grade targetGrade=rightGrades.get(0);
        return Integer.compare(sourceGrade.level,targetGrade.level);
      case 14:
      {
        List<ContestedSet> leftSets=(List<ContestedSet>)a;
        List<ContestedSet> rightSets=(List<ContestedSet>)b;
        // The chain starts from ContestedSet.order applied to each list's kind 17 maximum, then
        // adds the two list sizes, then the kind 18 maxima compared with kind 18. Collections.max
        // throws NoSuchElementException on an empty list.
        return ComparatorChain.of(ContestedSet.order(
          (ContestedSet)Collections.max(leftSets,new MultiComparator(17)),
          (ContestedSet)Collections.max(rightSets,new MultiComparator(17))))
          .compare(leftSets.size(),rightSets.size())
          .order((ContestedSet)Collections.max(leftSets,new MultiComparator(18)),
            (ContestedSet)Collections.max(rightSets,new MultiComparator(18)),
            new MultiComparator(18))
          .result();
      }
      case 15:
        List<Bucket> leftBuckets=(List<Bucket>)a;
        List<Bucket> rightBuckets=(List<Bucket>)b;
        // Collections.max without a comparator relies on Bucket's natural ordering, and an empty
        // list throws NoSuchElementException.
        Bucket alphaBucket=Collections.max(leftBuckets);
        Bucket omegaBucket=Collections.max(rightBuckets);
        return alphaBucket.compareWith(omegaBucket);
      case 16:
        List<Labelled> leftLabelled=(List<Labelled>)a;
        List<Labelled> rightLabelled=(List<Labelled>)b;
        
        Labelled sourceLabelled=leftLabelled.get(0);
        Labelled targetLabelled=rightLabelled.get(0);
        return sourceLabelled.compareWith(targetLabelled);
      case 17:
        ContestedSet leftSet=(ContestedSet)a;
        ContestedSet rightSet=(ContestedSet)b;
        // Kind 14 also uses this ordering to choose each list's maximum set.
        return ContestedSet.order(leftSet,rightSet);
      case 18:
        ContestedSet leftContestedSet=(ContestedSet)a;
        ContestedSet rightContestedSet=(ContestedSet)b;
        // Only the left set's flags choose the direction: visible and locked together give
        // Tier.enabled, and anything else reverses it. Members are compared first, then names.
        Ordering mode=(leftContestedSet.visible&&leftContestedSet.locked)?
          Tier.enabled:Tier.enabled.reverse();
        return SortMode.mode.order(leftContestedSet.members,
          rightContestedSet.members,mode)
          .order(leftContestedSet.name,rightContestedSet.name,mode)
          .result();
      default:
        byte[] leftBytes=(byte[])a;
        byte[] rightBytes=(byte[])b;
        // Arrays of different lengths put the shorter one first whatever their contents. For equal
        // lengths, the first differing byte decides, compared as a signed value.
        if(leftBytes.length==rightBytes.length)
        {
          for(int index=0;
            index<leftBytes.length;
            index++)
          {
            byte sourceByte=
              leftBytes[index];
            byte targetByte=
              rightBytes[index];
            if(sourceByte!=targetByte)
            {
              // Bytes range from -128 to 127, so the difference fits an int; comparing -1 with 1
              // gives -2, which sorts -1 first.
              return sourceByte-targetByte;
            }
          }
          return 0;
        }
        else return leftBytes.length-rightBytes.length;
    }
  }
}
