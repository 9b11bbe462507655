package app.bookmarks;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;

import java.util.ArrayList;
import java.util.List;

import data.BookmarkData;

/**
 * The Netscape bookmark file format (bookmarks.html) that browsers import and export: a DL list of
 * DT entries, each an A with the url in HREF and the title as its text; folders are nested DLs.
 */
public final class NetscapeBookmarkHtmlCodec implements BookmarkHtmlCodec {

  /**
   * The standard file with one entry per bookmark, or an empty string when there are none (the
   * exporter then writes nothing).
   */
  @Override
  public String encode(List<BookmarkData> items) {
    if (items.isEmpty()) {
      return "";
    }
    StringBuilder html = new StringBuilder()
        .append("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n")
        .append("<!-- This is an automatically generated file.\n")
        .append("     It will be read and overwritten.\n")
        .append("     DO NOT EDIT! -->\n")
        .append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n")
        .append("<TITLE>Bookmarks</TITLE>\n")
        .append("<H1>Bookmarks</H1>\n")
        .append("<DL><p>\n");
    for (BookmarkData item : items) {
      String title = item.title == null ? "" : item.title;
      html.append("    <DT><A HREF=\"").append(Entities.escape(item.url)).append("\">")
          .append(Entities.escape(title)).append("</A>\n");
    }
    return html.append("</DL><p>\n").toString();
  }

  /** Every link of the document, folders included, in document order. */
  @Override
  public ArrayList parse(Document document) {
    ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
    for (Element link : document.select("a[href]")) {
      bookmarks.add(new Bookmark(link.text(), link.attr("href")));
    }
    return bookmarks;
  }
}
