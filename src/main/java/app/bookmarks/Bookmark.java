/*
 * Immutable value pairing a bookmark's title with its URL, compared and hashed over both fields.
 */
package app.bookmarks;

import kotlin.jvm.internal.Intrinsics;

public final class Bookmark
{
  /**
   * Initializes a new instance of the {@link Bookmark} class.
   **/
  public Bookmark( String title, String url )
  {
    this.title = title;
    this.url = url;

    return;
  }

  public String toString()
  {
    return "Bookmark(" + "title=" + title + ", url=" + url + ')';
  }

  public int hashCode()
  {
    int result = title.hashCode();
    // Hash is title*31 + url: title "a" (97) and url "b" (98) give 3007 + 98 = 3105. Both fields
    // must be non-null here, though equals tolerates nulls.
    return ( result * 0x1F ) + url.hashCode();
  }

  public boolean equals(Object other)
  {
    if ( this == other )
      return true;
    if ( !(other instanceof Bookmark) )
      return false;
    Bookmark that = (Bookmark)other;
    if ( !Intrinsics.areEqual(title,that.title) )
      return false;
    if ( !Intrinsics.areEqual(url,that.url) )
      return false;
    return true;
  }

  public final String title;
  public final String url;
}
