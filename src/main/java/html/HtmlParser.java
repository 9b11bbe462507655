package html;

import java.io.IOException;
import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Parses an HTML stream in the given charset with jsoup (no base URI: links keep their own text).
 */
public final class HtmlParser {
  private HtmlParser() {
  }

  public static Document parse(InputStream stream, String charsetName) throws IOException {
    return Jsoup.parse(stream, charsetName, "");
  }
}
