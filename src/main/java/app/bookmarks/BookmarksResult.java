/*
 * Outcome of a bookmark read: Success carries the parsed Bookmark list and Failure the caught
 * Exception. Callers tell them apart with instanceof, and each subclass compares and hashes by its
 * single field.
 */
package app.bookmarks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BookmarksResult
{
  public BookmarksResult()
  {


    return;
  }

  public static final class Success extends BookmarksResult
  {
    public Success( List<Bookmark> bookmarks )
    {
      super();

      this.bookmarks = bookmarks;

      return;
    }

    public String toString()
    {
      return "Success(" + "bookmarks=" + bookmarks + ')';
    }

    public int hashCode()
    {
      return bookmarks.hashCode();
    }

    public boolean equals(Object other)
    {
      if ( this == other )
        return true;
      if ( !(other instanceof Success) )
        return false;
      Success that = (Success)other;
      // Lists compare element by element, so two Success values are equal only when they hold
      // equal bookmarks in the same order.
      if ( !Intrinsics.areEqual(bookmarks,that.bookmarks) )
        return false;
      return true;
    }

    public final List<Bookmark> bookmarks;
  }

  public static final class Failure extends BookmarksResult
  {
    public Failure( Exception exception )
    {

      super();
      this.exception = exception;

      return;
    }

    public String toString()
    {
      // Failure prints with the label Error, not Failure.
      return "Error(" + "exception=" + exception + ')';
    }

    public int hashCode()
    {
      return exception.hashCode();
    }

    public boolean equals(Object other)
    {
      if ( this == other )
        return true;
      if ( !(other instanceof Failure) )
        return false;
      Failure that = (Failure)other;
      // Exception keeps Object's identity equals and hashCode, so two Failure values are equal
      // only when they wrap the same exception instance.
      if ( !Intrinsics.areEqual(exception,that.exception) )
        return false;
      return true;
    }

    public final Exception exception;
  }

}
