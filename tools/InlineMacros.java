import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step for Debian's aapt (1.x), which knows no {@code <macro>}: each {@code @macro/name} in the
 * library res under args[0] is replaced by the macro's text, as aapt2 does, and the macros dropped.
 */
public class InlineMacros {

  public static void main(String[] args) throws Exception {
    // The leading whitespace is matched too, so removing a definition leaves no blank line. The
    // lazy body with DOTALL ends at the first closing tag and may span lines.
    Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    List<Path> files;
    try (Stream<Path> walk = Files.walk(Path.of(args[0]))) {
      files = walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path file : files) {
      Matcher m = macro.matcher(Files.readString(file, StandardCharsets.UTF_8));
      while (m.find()) {
        // Every file is read before any is rewritten, so a use can name a macro from another file.
        // A repeated name keeps the last definition found.
        macros.put(m.group(1), m.group(2).trim());
      }
    }
    Pattern use = Pattern.compile("@macro/([\\w.]+)");
    for (Path file : files) {
      String text = Files.readString(file, StandardCharsets.UTF_8);
      String out = macro.matcher(text).replaceAll("");
      // a macro may name another; expand until none is left
      for (Matcher m = use.matcher(out); m.find(); m = use.matcher(out)) {
        // Quoting keeps any $ or \ in the macro text literal.
        out = m.replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
      }
      // Only files that changed are written back.
      if (!out.equals(text)) {
        Files.writeString(file, out, StandardCharsets.UTF_8);
      }
    }
  }
}
