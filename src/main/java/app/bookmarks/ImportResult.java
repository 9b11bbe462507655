package app.bookmarks;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImportResult
{
  /**
   * The shared Loading and Empty results as values: Kotlin callers (RealBookmarksExporter) name them
   * ImportResult.Loading and ImportResult.Empty, which Kotlin reads as these static fields. Each
   * initializer reads its class's static LOADING / EMPTY through the (still null) field of that type.
   */
  @SuppressWarnings("static-access")
  public static final Loading Loading = ImportResult.Loading.LOADING;
  @SuppressWarnings("static-access")
  public static final Empty Empty = ImportResult.Empty.EMPTY;

  public static final class Loading extends ImportResult
  {
    public Loading()
    {

      super();
      return;
    }

    /**
     * This is a shared instance, but the constructor is public and Loading has no equals override,
     * so another new Loading() is not equal to it.
     */
    public static final Loading LOADING = new Loading();
  }

  public static final class Empty extends ImportResult
  {
    public Empty()
    {

      super();
      return;
    }

    public static final Empty EMPTY = new Empty();
  }

  public static final class Error extends ImportResult
  {
    public Error( IOException exception )
    {

      super();
      this.exception = exception;

      return;
    }

    public String toString()
    {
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
      if ( !(other instanceof Error) )
        return false;
      Error that = (Error)other;
      if ( !Intrinsics.areEqual(exception,that.exception) )
        return false;
      return true;
    }

    /**
     * Typed as Exception, yet only ever assigned the IOException from the constructor.
     */
    public final Exception exception;
  }

}
