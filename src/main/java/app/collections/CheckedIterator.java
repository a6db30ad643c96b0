/*
 * Iterator that yields the source's single element field once and then reports exhaustion. It
 * records the source's mod count when it is built and compares it with the current count before
 * reading or removing, so a change to the source in between throws
 * ConcurrentModificationException. Calling remove clears the whole source.
 */
package app.collections;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CheckedIterator implements Iterator {

   public final int expectedModCount;
   public boolean visited;
   public final CommentsHeaderViewHolder collection;
   public CheckedIterator(CommentsHeaderViewHolder source) {
      this.collection=source;
      this.expectedModCount=CommentsHeaderViewHolder.getModCount(source);
   }

   public final void checkModCount() {
      CommentsHeaderViewHolder current=this.collection;
      int currentModCount=CommentsHeaderViewHolder.currentModCount(current);
      int expected=this.expectedModCount;
      if(currentModCount != expected) {
         StringBuilder message = new StringBuilder();
         message.append("ModCount: ");
         message.append(CommentsHeaderViewHolder.reportedModCount(current));
         message.append("; expected: ");
         message.append(expected);
         throw new ConcurrentModificationException(message.toString());
      }
   }

   public final Object nextElement() {
      // The visited flag is set before the mod-count check, so a failed check still leaves this
      // iterator exhausted.
      if(this.visited) {
         throw new NoSuchElementException();
      } else {
         this.visited=true;
         this.checkModCount();
         CommentsHeaderViewHolder current=this.collection;
         Object element=current.element;
         return element;
      }
   }

   @Override
   public final void remove() {
      this.checkModCount();
      CommentsHeaderViewHolder current=this.collection;
      current.clear();
   }

   @Override
   public final boolean hasNext() {
      // XOR with true negates visited: this is true only until nextElement has run once.
      return this.visited ^ true;
   }

   @Override
   public final Object next() {
      Object element=this.nextElement();
      return element;
   }
}
